/*
 * Builds a keyboard key that shows one letter over a pill background. The constructor sizes the
 * node to the background and centres both children, and setBg swaps the image while keeping that
 * size. p_animate stores a duration and then pops the tile either at once or after a timer.
 */
package com.valritor.sweets;

class c_KeyboardTile extends c_Node2d implements c_IActionCallback
{
    public final c_KeyboardTile m_KeyboardTile_new()
    {
        super.m_Node2d_new();

        //bg
        bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/pill_red.png", "", 1, c_Image.m_DefaultFlags));
        p_setSize(bg.p_width(), bg.p_height(), true, true);
        bg.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
        this.p_addChild(bg);

        //letter
        letterLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Scales the label so its height becomes 75% of the tile's height, so a 40-pixel tile
        // gives a 30-pixel label.
        letterLabel.p_resizeBy2((p_height() * 0.75f) / letterLabel.p_height(), true, true);
        letterLabel.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
        this.p_addChild(letterLabel);
        
        return this;
    }

    c_Sprite bg = null;
    c_Label letterLabel = null;
    
    public final void p_letter(String value)
    {
        letterLabel.p_setText(value, "");
    }
    
    public final String letter()
    {
        return letterLabel.p_text();
    }
    
    public final void setBg(int pill)
    {
        // The size is read before the swap so that a pill image of a different size still fills
        // the same area.
        float w = bg.p_width();
        float h = bg.p_height();
        bg.p_setImage(bb_director.g_imagePool.p_getCached(c_ImageManager.m_PILLS[pill], "", 1, c_Image.m_DefaultFlags), true, true);
        bg.p_setSize(w, h, true, true);
    }

    int animDurationMs = 0;
    
    public final void doAnimation()
    {
        // Shrinks the tile first so the following scale action can animate it back.
        p_resizeBy2(0.10f, true, true);
        // A factor of 10 undoes the 0.10 shrink, since 0.10 × 10 brings the tile back to full size
        // over animDurationMs.
        p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f, animDurationMs, null, 23));
    }
    
    public final void p_animate(int durationMs, int delayMs)
    {
        animDurationMs = durationMs;
        if (delayMs != 0)
        {
            // The tile is passed as the timer's callback, so its completion reaches
            // p_onActionComplete, which runs the pop after the delay.
            p_addAction(new c_TimerAction().m_TimerAction_new(delayMs, 0, this, false));
        }
        else
        {
            doAnimation();
        }
    }

    @Override
    public final void p_onActionComplete(c_Action action, c_Node2d target)
    {
        doAnimation();
    }
}
