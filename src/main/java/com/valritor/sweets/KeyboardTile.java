package com.valritor.sweets;

/**
 * One keyboard key: a pill background sprite with a centred letter label.
 */
class KeyboardTile extends Node2d implements IActionCallback
{
    public final KeyboardTile init()
    {
        super.init();

        //bg
        bg = new Sprite().init(Director.imagePool.getCached("images/pill_red.png", "", 1, Image.defaultFlags));
        setSize(bg.width(), bg.height(), true, true);
        bg.setPosition(width() * 0.5f, height() * 0.5f);
        this.addChild(bg);

        //letter
        letterLabel = new Label().init("", UiGraphics.boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // Letter label height is scaled to three quarters of the tile height.
        letterLabel.resizeBy((height() * 0.75f) / letterLabel.height(), true, true);
        letterLabel.setPosition(width() * 0.5f, height() * 0.5f);
        this.addChild(letterLabel);
        
        return this;
    }

    Sprite bg = null;
    Label letterLabel = null;
    
    public final void letter(String value)
    {
        letterLabel.setText(value, "");
    }
    
    public final String letter()
    {
        return letterLabel.text();
    }
    
    /**
     * Swaps the pill image while keeping the current size, so a differently sized image does not
     * change the tile's footprint.
     */
    public final void setBg(int pill)
    {
        float w = bg.width();
        float h = bg.height();
        bg.setImage(Director.imagePool.getCached(ImageManager.PILLS[pill], "", 1, Image.defaultFlags), true, true);
        bg.setSize(w, h, true, true);
    }

    int animDurationMs = 0;
    
    public final void doAnimation()
    {
        // Grows the tile first so the following scale action can animate it back.
        resizeBy(0.10f, true, true);
        addAction(new ScaleAction().init(10.0f, animDurationMs, null, 23));
    }
    
    public final void animate(int durationMs, int randomDelayMs)
    {
        animDurationMs = durationMs;
        // A zero delay animates at once rather than going through a timer; the delayed path starts
        // the animation from onActionComplete.
        if (randomDelayMs != 0)
        {
            addAction(new TimerAction().init(randomDelayMs, 0, this, false));
        }
        else
        {
            doAnimation();
        }
    }

    @Override
    public final void onActionComplete(Action action, Node2d target)
    {
        doAnimation();
    }
}
