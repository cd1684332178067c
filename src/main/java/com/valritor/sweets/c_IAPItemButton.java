/*
 * Builds a shop row node of size w by h with a rounded background, a large and a small caption on
 * the left, a coin icon with a cost label on the right, and an optional red info badge. Children
 * are scaled by dividing a target size, as a fraction of h, by their current height, and are
 * placed at fractions of w and h. The cost label's text and scale come from p_setCostText, which
 * the constructor calls and which stays public so the cost can be changed later.
 */
package com.valritor.sweets;

// IAP WIDGET
class c_IAPItemButton extends c_Node2d
{
	int m_index=0;
	
	c_Label m_bigLabel=null;
	c_Label m_smallLabel=null;

	c_Sprite m_coin=null;
	c_Label m_coinsLabel=null;
	
	c_Sprite m_infoLabel=null;
	
	boolean m_isEnabled=true;
	
	/**
	 * Needs m_coinsLabel and m_smallLabel, so it works only after m_IAPItemButton_new; an object
	 * made by m_IAPItemButton_new2 has both null.
	 */
	public final void p_setCostText( int newCost, String text ){
		
		String t=text;
		// A non-empty text is used even when the cost is positive. With empty text, cost 25 shows
		// "25", and a cost of zero or below shows the localized free word.
		if( t.length()<=0 ){
			
			t=c_UIText.m_free[bb_director.g_uiLanguageId];
			
			if( newCost>0 ){
				t=String.valueOf(newCost);
			}
		}
		
		m_coinsLabel.p_setText( t, "" );
		// The factor is the target height over the current height, so each call resets the label
		// to 85% of the small caption's height and earlier shrinks do not pile up.
		m_coinsLabel.p_resizeBy2((m_smallLabel.p_height()*0.85f)/m_coinsLabel.p_height(),true,true );
				
		if ( m_coinsLabel.p_right()>p_width() ) {
		
			// The label is centered on x (anchor 0.5, set in the constructor), so half its width
			// may reach width minus x. For example, width 200, x 170 and label width 80 give
			// 30/80*2 = 0.75, a 60-wide label ending at 200.
			float tRatio = ( (p_width()-m_coinsLabel.p_x())/m_coinsLabel.p_width() ) * 2.0f;
			
			m_coinsLabel.p_resizeBy2( tRatio, true, true );
		}
	}
	
	public final c_IAPItemButton m_IAPItemButton_new( int itemIndex, float w, float h, String bigStr, String smallStr, int cost, String infoStr ){
		super.m_Node2d_new();
			
		p_setSize( w, h, true, true );
		
		m_index = itemIndex;
		
		// background
		
		c_RoundedRectangle background = new c_RoundedRectangle().m_RoundedRectangle_new( w, h, h*0.2f, c_ImageManager.m_COLOR_BG, false );
		background.p_setSize( w, h, true, true );
		background.p_setPosition( w*0.5f, h*0.5f );
		p_addChild( background );
				
		// labels
		
		float yfactor = 0.47f;
		
		// Language ids 1 and 2 get a big caption 45% of h tall instead of 47%.
		if ( bb_director.g_uiLanguageId==1 || bb_director.g_uiLanguageId==2 ) yfactor = 0.45f;
				
		m_bigLabel = new c_Label().m_Label_new( bigStr, bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "" );
		m_bigLabel.p_resizeBy2( (yfactor*h)/m_bigLabel.p_height(), true, true );
		m_bigLabel.p_setAnchorPoint( 0.0f, 1.0f );
		m_bigLabel.p_setPosition( (w*0.04f), (h*0.62f) );
		p_addChild( m_bigLabel );
		m_bigLabel.p_setColor2( c_ImageManager.m_COLOR_BROWN_PLATE_RIM );
				
		m_smallLabel = new c_Label().m_Label_new( smallStr, bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "" );
		m_smallLabel.p_resizeBy2( (0.36f*h)/m_smallLabel.p_height(), true, true );
		m_smallLabel.p_setAnchorPoint( 0.0f, 0.5f );
		m_smallLabel.p_setPosition( (w*0.05f), (h*0.7f) );
		m_smallLabel.p_setAlpha( 0.75f,true );
		p_addChild( m_smallLabel );
		m_smallLabel.p_setColor2( c_ImageManager.m_COLOR_BROWN_PLATE_RIM );
		
		// cost
		
		float xCost = (w*0.95f)-(0.28f*h);
		
		m_coin = new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "images/coin_full.png", "", 1, c_Image.m_DefaultFlags ) );
		m_coin.p_resizeBy2( (0.47f*h)/m_coin.p_height(), true, true );
		m_coin.p_setAnchorPoint( 0.5f, 1.0f );
		m_coin.p_setPosition( xCost, (h*0.57f) );
		p_addChild( m_coin );
		
		m_coinsLabel=new c_Label().m_Label_new( " ", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "" );
		m_coinsLabel.p_resizeBy2( (m_smallLabel.p_height()*0.85f)/m_coinsLabel.p_height(), true, true );
		m_coinsLabel.p_setAnchorPoint( 0.5f, 0.5f );
		m_coinsLabel.p_setPosition( xCost, (h*0.73f) );
		// Anchor and position must be set first, since p_setCostText compares the label's right
		// edge with the button width.
		p_setCostText(cost,"");
		p_addChild( m_coinsLabel );
		m_coinsLabel.p_setColor2( c_ImageManager.m_COLOR_BROWN_PLATE_RIM );
		
		// info note
		
		if ( infoStr.length()>0 ) {
		
			m_infoLabel = new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags ) );
			
			c_Label infoLabel = new c_Label().m_Label_new( infoStr, bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "" );
			infoLabel.p_setColor2( c_UIGraphics.m_COLOR_RED );
			
			m_infoLabel.p_setSize( infoLabel.p_width()*1.05f, infoLabel.p_height()*0.9f, true, true );
			
			infoLabel.p_setPosition( (m_infoLabel.p_width()*0.5f), (m_infoLabel.p_height()*0.54f) );
			m_infoLabel.p_addChild( infoLabel );
			
			// The badge is scaled to reach the big caption's top plus 0.075h, unless that would
			// make it wider than the space ending 0.05h left of the coin; the smaller factor wins.
			float f = (m_bigLabel.p_top()+(h*0.075f))/m_infoLabel.p_height();
			f = bb_math.g_Min2( f,(m_coin.p_left()-(h*0.05f))/m_infoLabel.p_width() );
			
			m_infoLabel.p_resizeBy2( f, true, true );
			m_infoLabel.p_setAnchorPoint( 0.0f, 0.85f );
			m_infoLabel.p_setPosition( h*0.05f, m_bigLabel.p_top() );
			
			p_addChild( m_infoLabel );
		}
		
		return this;
	}

	public final c_IAPItemButton m_IAPItemButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
