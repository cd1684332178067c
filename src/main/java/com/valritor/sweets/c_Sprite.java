/*
 * Draws one image as a scene node. It scales the image to the node's size, can tint it with a
 * color, and can mirror it on either axis, then draws the node's children. p_setImage resets the
 * node to the image's native size, and p_setSize keeps m__imgScaleX and m__imgScaleY equal to the
 * target size divided by the image size. Color changes set bb_director.g_invalidated only while
 * the sprite is visible.
 */
package com.valritor.sweets;

class c_Sprite extends c_Node2d {
	c_Image m__image = null;
	float m__imgScaleX = 1.0f;
	float m__imgScaleY = 1.0f;
	int m__firstFrame = 0;
	float m__frameDelay = 0.0f;
	boolean m__isLooping = true;
	boolean m__mustRestoreOriginal = false;
	boolean m__hasCustomColor = false;
	int[] m__color = new int[]{0, 0, 0};
	boolean m_mirrorX = false;
	boolean m_mirrorY = false;
	int m__frameIndex = 0;
	public c_Sprite() {
	}
	public final void p_setSize(float t_w, float t_h, boolean t_resizeChildren, boolean t_repositionChildren) {
		super.p_setSize(t_w, t_h, t_resizeChildren, t_repositionChildren);
		if (!(this.m__image != null)) {
			return;
		}
		// For example, a 64-pixel-wide image sized to 128 gets a scale of 2. Without an image,
		// only the node size changes.
		this.m__imgScaleX = t_w / (float)this.m__image.p_Width();
		this.m__imgScaleY = t_h / (float)this.m__image.p_Height();
	}
	public final void p_setImage(c_Image t_img, boolean t_resizeChildren, boolean t_repositionChildren) {
		this.m__image = t_img;
		this.p_setSize((float)t_img.p_Width(), (float)t_img.p_Height(), t_resizeChildren, t_repositionChildren);
	}
	public final c_Sprite m_Sprite_new(c_Image t_img) {
		super.m_Node2d_new();
		this.p_setImage(t_img, true, true);
		return this;
	}
	public final void p_setFPS(float fps) {
		m__frameDelay = 1000.0f / fps;
	}
	public final c_Sprite m_Sprite_new2(c_Image t_img, float fps, int t_firstFrame, boolean t_isLooping, boolean t_mustRestoreOriginal) {
		super.m_Node2d_new();
		this.p_setImage(t_img, true, true);
		this.m__firstFrame = t_firstFrame;
		this.p_setFPS(fps);
		this.m__isLooping = t_isLooping;
		this.m__mustRestoreOriginal = t_mustRestoreOriginal;
		return this;
	}
	public final c_Sprite m_Sprite_new3() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int t_r, int t_g, int t_b) {
		this.m__hasCustomColor = true;
		this.m__color[0] = t_r;
		this.m__color[1] = t_g;
		this.m__color[2] = t_b;
		if (this.p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final void p_clearColor() {
		this.p_setColor(255, 255, 255);
		// The flag is cleared after white is stored, so p_draw stops applying any tint.
		this.m__hasCustomColor = false;
		if (this.p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final void p_setColor2(int[] t_cc) {
		// Any length other than three, including an empty array, clears the tint instead.
		if (bb_std_lang.length(t_cc) == 3) {
			this.p_setColor(t_cc[0], t_cc[1], t_cc[2]);
		} else {
			this.p_clearColor();
		}
	}
	public final void p_draw() {
		if (!this.p_visible()) {
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_alpha = bb_graphics.g_GetAlpha();
		// The node's alpha replaces the current alpha rather than multiplying it. The saved value
		// is restored before returning.
		bb_graphics.g_SetAlpha(this.p_alpha());
		bb_graphics.g_Translate(this.p_x(), this.p_y());
		bb_graphics.g_Rotate(this.p_angle());
		if (this.m_mirrorX || this.m_mirrorY) {
			bb_graphics.g_PushMatrix();
			// Mirroring pivots on the sprite's center, not its anchor. For width 100 and anchorX 0
			// the flip happens 50 pixels in, while anchorX 0.5 gives an offset of 0.
			float t_tx = this.p_width() * (0.5f - this.p_anchorX());
			float t_ty = this.p_height() * (0.5f - this.p_anchorY());
			bb_graphics.g_Translate(t_tx, t_ty);
			if (this.m_mirrorX) {
				bb_graphics.g_Transform(-1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
			}
			if (this.m_mirrorY) {
				bb_graphics.g_Transform(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f);
			}
			bb_graphics.g_Translate(-t_tx, -t_ty);
		}
		// Setting the handle to the anchor point in image pixels puts that point at the translated
		// origin.
		this.m__image.p_SetHandle(this.m__image.p_Width() * this.p_anchorX(), this.m__image.p_Height() * this.p_anchorY());
		if (this.m__hasCustomColor) {
			bb_graphics.g_SetColor((float)this.m__color[0], (float)this.m__color[1], (float)this.m__color[2]);
		}
		bb_graphics.g_DrawImage2(this.m__image, 0.0f, 0.0f, 0.0f, this.m__imgScaleX, this.m__imgScaleY, this.m__frameIndex);
		// Color is reset to white so later draws are not tinted.
		if (this.m__hasCustomColor) {
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		}
		// The mirror matrix is popped before the children are drawn, so the children are not
		// flipped.
		if (this.m_mirrorX || this.m_mirrorY) {
			bb_graphics.g_PopMatrix();
		}
		// Moves the origin to the sprite's top-left corner, so child positions are relative to
		// that corner and rotate with the sprite.
		bb_graphics.g_Translate(-this.p_width() * this.p_anchorX(), -this.p_height() * this.p_anchorY());
		for (int t_i = 0; t_i < this.m_children.p_Size(); t_i = t_i + 1) {
			this.m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
}
