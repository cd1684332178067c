/*
 * Shows one in-game ad as a panel: a rounded plate holding an icon, a title, a one-line
 * description and an install button. The constructor builds the layout once and leaves the panel
 * hidden. p_init asks the shared ad manager for the next ad, fills the labels, starts an
 * asynchronous icon load and shows the panel. p_OnLoadImageComplete swaps the placeholder for the
 * loaded icon, and p_receiveInput turns a touch on the button into a store link and then moves on
 * to the next ad.
 */
package com.valritor.sweets;

class c_AdArea extends c_Node2d
implements c_IOnLoadImageComplete, c_IUserInputReceiver
{
    public final c_AdArea m_AdArea_new(float width, float height)
    {
        super.m_Node2d_new();
	    p_setSize(width, height, true, true);
		c_RoundedRectangle rimPlate, centerPlate;
		// The corner radius is a tenth of the height, e.g. 10 for a height of 100; the content
		// node below is also narrowed by it.
		float cornerRadius = height * 0.1F;
		// Both plates are 1% shorter than the panel; the rim is pinned to the top and the cream
		// centre to the bottom, so a thin strip of rim colour stays visible along the top edge.
		rimPlate = (new c_RoundedRectangle()).m_RoundedRectangle_new(width, height - 0.01F * height, cornerRadius, c_ImageManager.m_COLOR_BROWN_PLATE_RIM, false);
		rimPlate.p_setAnchorPoint(0.5F, 0.0F);
		rimPlate.p_setPosition(0.5F * width, 0.0F);
        p_addChild(rimPlate);
		centerPlate = (new c_RoundedRectangle()).m_RoundedRectangle_new(width, height - 0.01F * height, cornerRadius, c_ImageManager.m_COLOR_CREAM_PLATE_CENTER, false);
		centerPlate.p_setAnchorPoint(0.5F, 1.0F);
		centerPlate.p_setPosition(0.5F * width, height);
        p_addChild(centerPlate);
        // Every label, icon and button hangs off this content node, which is centred in the panel
        // and takes 90% of its height.
        m_content = new c_Node2d();
        m_content.m_Node2d_new();
        m_content.p_setSize(width - cornerRadius, height * 0.9F, true, true);
        m_content.p_setPosition(0.5F * width, height * 0.5F);
        p_addChild(m_content);
        // The icon slot is a square half as tall as the content; its bottom edge times 1.1 marks
        // where the text ends and the button strip starts.
        m_iconPlaceholder = (new c_RoundedRectangle()).m_RoundedRectangle_new(0.5F * m_content.p_height(), m_content.p_height() * 0.5F, cornerRadius, c_ImageManager.m_COLOR_CREAM_SHELF_BG, false);
		m_iconPlaceholder.p_setAnchorPoint(0.0F, 0.0F);
        m_content.p_addChild(m_iconPlaceholder);
        // Text starts 8% of the panel height to the right of the icon slot, and the remaining
        // content width caps every label.
        m_textLeft = m_iconPlaceholder.p_right() + height * 0.08F;
        m_maxTextWidth = m_content.p_width() - m_textLeft;
        m_titleLabel = (new c_Label()).m_Label_new("", bb_uigraphics.g_boldFont, 1.0F, 1, false, false, 0.0F, 0.0F, "");
        m_titleLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
        // Scales the title to 16% of the content height, unless that would make it wider than the
        // text column, in which case the width limit wins.
        m_titleLabel.p_resizeBy2(bb_math.g_Min2((m_content.p_height() * 0.16F) / m_titleLabel.p_height(), m_maxTextWidth / m_titleLabel.p_width()), true, true);
        m_titleLabel.p_setAnchorPoint(0.0F, 0.0F);
        m_titleLabel.p_setPosition(m_textLeft, m_content.p_height() * 0.02F);
        m_content.p_addChild(m_titleLabel);
        // The description is scaled so its font height is 80% of the title height, and it wraps at
        // the text column width.
        m_descLabel = (new c_Label()).m_Label_new("", bb_uigraphics.g_smallFont, (m_titleLabel.p_height() * 0.8F) / bb_uigraphics.g_smallFont.p_GetFontHeight(), 1, false, false, m_maxTextWidth, 0.0F, "");
        m_descLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
        // shrink the description until it fits between the title and the icon's bottom
        for(; m_descLabel.p_height() > m_iconPlaceholder.p_bottom() * 1.1F - m_titleLabel.p_bottom(); m_descLabel.p_setFontScale2(0.95F * m_descLabel.p_getFontScaleX()));
		m_descLabel.p_setAnchorPoint(0.0F, 0.0F);
		m_descLabel.p_setPosition(m_textLeft, m_titleLabel.p_bottom());
        m_content.p_addChild(m_descLabel);
		// The button strip is what is left below the icon zone: with a content height of 90 and an
		// icon bottom of 45 it is 90 - 49.5 = 40.5 tall, giving a 30.375-tall button.
		float buttonAreaHeight = m_content.p_height() - m_iconPlaceholder.p_bottom() * 1.1F;
		float buttonHeight = buttonAreaHeight * 0.75F;
		m_installButton = (new c_NineSliceButton()).m_NineSliceButton_new2(c_UIText.m_install[bb_director.g_uiLanguageId], bb_uigraphics.g_boldFont
, bb_std_lang.emptyIntArray, bb_std_lang.emptyIntArray, bb_director.g_imagePool.p_getCached("images/btn_bg_red.png", "", 1, c_Image.m_DefaultFlags)
, 44, 44, 46, 46, false, 0.5F, 0.8F);
		// Dividing by 0.25 makes the button four times as wide as it is tall, 121.5 in the example
		// above.
		m_installButton.p_setSize(buttonHeight / 0.25F, buttonHeight, true, true);
		m_installButton.p_setPosition(m_content.p_width() * 0.5F, m_content.p_height() - buttonAreaHeight * 0.5F);
        m_content.p_addChild(m_installButton);
        p_visible2(false);
        return this;
    }

    public final c_AdArea m_AdArea_new2()
    {
        super.m_Node2d_new();
        return this;
    }

    /**
     * Returns whether an ad is shown. Each call makes the ad manager pick again, which also counts
     * down the skip values of clicked or snoozed ads.
     */
    public final boolean p_init()
    {
        if(GameGlobals.g_adManager.p_chooseNextAd())
        {
			String firstLine;
            m_iconPlaceholder.p_visible2(true);
            m_titleLabel.p_setText(GameGlobals.g_adManager.p_adTitle(), "");
            // Refits the title to the new text with the same height-or-width rule as the
            // constructor, and resets the description scale before shrinking it again.
            m_titleLabel.p_resizeBy2(bb_math.g_Min2((m_content.p_height() * 0.16F) / m_titleLabel.p_height(), m_maxTextWidth / m_titleLabel.p_width()), true, true);
            m_descLabel.p_setFontScale2((m_titleLabel.p_height() * 0.8F) / bb_uigraphics.g_smallFont.p_GetFontHeight());
            // Only the first line of the ad text is shown, with surrounding whitespace trimmed.
            firstLine = bb_std_lang.split(GameGlobals.g_adManager.p_adText(), "\n")[0].trim();
            for(m_descLabel.p_setText(firstLine, ""); m_descLabel.p_height() > m_iconPlaceholder.p_bottom() * 1.1F - m_titleLabel.p_bottom(); m_descLabel.p_setText(firstLine, ""))
            {
                m_descLabel.p_setFontScale2(0.95F * m_descLabel.p_getFontScaleX());
            }

            // Drops the previous ad's icon; the placeholder made visible above stands in until the
            // new image arrives.
            if(m_icon != null)
            {
                m_content.p_removeChild(m_icon);
            }
            String iconUrl = GameGlobals.g_adManager.p_iconUrl();
            // The URL is remembered, also when empty, so that p_OnLoadImageComplete can drop
            // images from earlier requests.
            m_iconURL = iconUrl;
            if(iconUrl.length() > 0)
            {
                bb_asyncloaders.g_LoadImageAsync(iconUrl, 1, c_Image.m_DefaultFlags, this);
            }
            p_visible2(true);
            // The panel is shrunk to a tenth of its size and given a scale action with factor 10,
            // so it grows back as it appears.
            p_resizeBy2(0.1F, true, true);
            p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0F, 500, null, 23));
            return true;
        } else
        {
            p_visible2(false);
            if(m_icon != null)
            {
                m_content.p_removeChild(m_icon);
            }
            return false;
        }
    }

    /**
     * Reacts only to a new touch of the first finger on the install button while the panel is
     * visible; such a touch counts as handled even when the ad has no app id.
     */
    @Override
    public final boolean p_receiveInput()
    {
		boolean handled = false;
        if(p_visible() && bb_input.g_TouchHit(0) != 0 && m_installButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)))
		{
			handled = true;
            if(GameGlobals.g_adManager.p_appId().length() > 0)
            {
                // Stores a skip count for this ad, opens the store page built from market base
                // entry 1 and the app id, then shows the next ad.
                GameGlobals.g_adManager.p_setAdClicked();
                bb_utilities.g_launchBrowser(GameGlobals.g_marketUriBase[1] + GameGlobals.g_adManager.p_appId());
                p_init();
            }
		}
		return handled;
    }

    @Override
    public final void p_OnLoadImageComplete(c_Image image, String url, c_IAsyncEventSource source)
    {
        // ignore results of outdated icon requests
        if(url.compareTo(m_iconURL) != 0)
        {
            return;
        }
        // A failed load leaves the placeholder visible.
        if(image == null)
        {
			return;
        }
        if(m_icon != null)
        {
			m_content.p_removeChild(m_icon);
        }
        // The icon sprite takes the placeholder's size and centre, after which the placeholder is
        // hidden.
        m_icon = (new c_Sprite()).m_Sprite_new(image);
        m_icon.p_setSize(m_iconPlaceholder.p_width(), m_iconPlaceholder.p_height(), true, true);
        m_icon.p_setPosition(m_iconPlaceholder.p_centerX(), m_iconPlaceholder.p_centerY());
        m_content.p_addChild(m_icon);
        m_iconPlaceholder.p_visible2(false);
    }

    c_Node2d m_content;
    c_RoundedRectangle m_iconPlaceholder;
	float m_textLeft;
	float m_maxTextWidth;
    c_Label m_titleLabel;
    c_Label m_descLabel;
    c_NineSliceButton m_installButton;
    c_Sprite m_icon;
    /**
     * URL of the latest icon request, empty when the ad has none; load results for any other URL
     * are ignored.
     */
    String m_iconURL;

    {
        m_content = null;
        m_iconPlaceholder = null;
        m_textLeft = 0.0F;
        m_maxTextWidth = 0.0F;
        m_titleLabel = null;
        m_descLabel = null;
        m_installButton = null;
        m_icon = null;
        m_iconURL = "";
    }
}
