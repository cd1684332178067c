/*
 * Checks drawing, fonts, sprites, particles and touch input against real pixels. setUp gives each
 * test a 40x30 game view with a new context and device, png writes small test images to a
 * temporary folder, render brackets one draw, and at reads one pixel of the view's frame bitmap.
 * Drawing is tinted red, so a pixel covered by a white image reads Color.RED and an untouched one
 * reads 0.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {
	@Rule public TemporaryFolder dir = new TemporaryFolder();
	AndroidGame.GameView view;
	gxtkGraphics device;

	@Before
	public void setUp() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).create().get();
		view = new AndroidGame.GameView(activity);
		// Fixes the view at 40x30 pixels; every coordinate the tests read has to lie inside it.
		view.layout(0, 0, 40, 30);
		bb_app.g__game = new BBAndroidGame(activity, view);
		bb_app.g_ValidateDeviceWindow(false);
		// A new context for each test, so a translate or scale left by an earlier test does not
		// shift the next drawing.
		bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
		bb_graphics.g_SetGraphicsDevice(device = new gxtkGraphics());
	}

	String png(String name, int w, int h) throws Exception {
		return png(name, w, h, w);
	}

	// White in the left `opaque` columns, clear in the rest.
	String png(String name, int w, int h, int opaque) throws Exception {
		// ARGB_8888 keeps the alpha channel, so the columns past opaque stay clear in the written
		// PNG.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.TRANSPARENT);
		for (int x = 0; x < opaque; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, Color.WHITE);
		File f = new File(dir.getRoot(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getAbsolutePath();
	}

	/**
	 * The device's begin and end enclose the global ones, and red is set after the global begin so
	 * it is in force while draw runs.
	 */
	void render(Runnable draw) {
		device.BeginRender();
		bb_graphics.g_BeginRender();
		bb_graphics.g_SetColor(255, 0, 0);
		draw.run();
		bb_graphics.g_EndRender();
		device.EndRender();
	}

	int at(int x, int y) {
		return view.frameBitmap().getPixel(x, y);
	}

	@Test
	public void imageLandsWhereTheMatrixPutsIt() throws Exception {
		final c_Image img = bb_graphics.g_LoadImage(png("img.png", 4, 2), 1, c_Image.m_DefaultFlags);
		render(() -> {
			bb_graphics.g_Translate(10, 5);
			bb_graphics.g_Scale(2, 2);
			// The 4x2 image at local (3,1) covers x 3..7 and y 1..3; scale 2 and translate (10,5)
			// make that x 16..24 and y 7..11, so (23,10) is its last pixel and the three pixels
			// below are just outside it.
			bb_graphics.g_DrawImage2(img, 3, 1, 0, 1, 1, 0);
		});
		// x 10+2*3 .. +2*4, y 5+2*1 .. +2*2
		assertEquals(Color.RED, at(16, 7));
		assertEquals(Color.RED, at(23, 10));
		assertEquals(0, at(15, 8));
		assertEquals(0, at(24, 8));
		assertEquals(0, at(18, 11));
	}

	@Test
	public void aSpriteMirroredAlongXIsFlippedLeftToRight() throws Exception {
		final c_Sprite sprite = new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage(png("half.png", 4, 2, 2), 1, c_Image.m_DefaultFlags));
		sprite.p_setSize(8, 4, true, true);
		// With the anchor at the top-left, the 4x2 image scaled to 8x4 fills x 10..18 and y
		// 10..14.
		sprite.p_setAnchorPoint(0, 0);
		sprite.p_setPosition(10, 10);
		sprite.m_mirrorX = true;
		render(sprite::p_draw);
		// the white half moves from x 10..14 to 14..18, on the same rows
		assertEquals(0, at(11, 11));
		assertEquals(Color.RED, at(15, 11));
		assertEquals(Color.RED, at(17, 13));
	}

	@Test
	public void aMovedEmitterLeavesItsRecycledParticlesBehindAndEmitsUnderItsNewParent() throws Exception {
		c_Node2d before = new c_Node2d().m_Node2d_new(), after = new c_Node2d().m_Node2d_new();
		c_Emitter emitter = new c_Emitter().m_Emitter_new(bb_graphics.g_LoadImage(png("p.png", 2, 2), 1, c_Image.m_DefaultFlags), null, null, false);
		emitter.m_emitting = true;
		before.p_addChild(emitter);
		// Two updates of 100 ms emit particles as children of the emitter's parent, not of the
		// emitter.
		emitter.p_update(100);
		emitter.p_update(100);
		// Loops over an array copy, because retiring can take particles out of the list being
		// walked.
		for (Object child : before.m_children.p_ToArray()) {
			if (child instanceof c_Particle) ((c_Particle) child).p_retire();
		}
		before.p_removeChild(emitter);
		after.p_addChild(emitter);
		emitter.p_update(100);
		assertEquals(0, before.m_children.p_Size());
		// One of after's two children is the emitter, so the other came from the third update.
		assertEquals(2, after.m_children.p_Size());
	}

	@Test
	public void fontMeasuresAndDrawsALine() throws Exception {
		png("page.png", 8, 4);
		File txt = new File(dir.getRoot(), "tiny.txt");
		// After each char id, as the numbers below use them: x, y, width, height, x offset, y
		// offset, advance.
		Files.write(txt.toPath(), ("page page.png\nheight 5\n"
				+ "char 65 0 0 3 4 0 1 4\nchar 66 4 0 4 4 1 1 5\n").getBytes(StandardCharsets.UTF_8));
		final c_BitmapFont font = c_BitmapFont.m_Load(txt.getAbsolutePath(), false);
		c_DrawingPoint kerning = new c_DrawingPoint().m_DrawingPoint_new(1, 2);
		font.p_Kerning2(kerning);
		// "AB" = A's advance 4 + kerning x 1 + B's advance 5 = 10; the widest line decides, and
		// height is two lines of 5 + kerning y 2 = 12.
		assertEquals(10f, font.p_GetTxtWidth2("AB"), 0);
		assertEquals(10f, font.p_GetTxtWidth2("A\nAB"), 0);
		assertEquals(12f, font.p_GetTxtHeight("AB\nA"), 0);
		// The last argument centres the text on x 20: a width of 10 puts its left edge at 15, and
		// y 10 plus the y offset 1 gives rows 11..14.
		render(() -> font.p_DrawText3("AB", 20, 10, 2));
		// centred on 20: A at 15..18, B at 15+4+1+1 = 21..25, both from y 11 to 15
		assertEquals(Color.RED, at(15, 11));
		assertEquals(Color.RED, at(17, 14));
		assertEquals(0, at(19, 12));
		assertEquals(Color.RED, at(21, 12));
		assertEquals(Color.RED, at(24, 14));
		assertEquals(0, at(25, 12));
		assertEquals(0, at(21, 15));
	}

	@Test
	public void touchIsHitOnceThenDownThenUp() {
		c_InputDevice input = new c_InputDevice().m_InputDevice_new();
		bb_input.g_SetInputDevice(input);
		input.p_TouchEvent(7, 0, 12, 34);
		// Events show only once BeginUpdate runs; EndUpdate ends the frame, so a finger still down
		// reports no new hit in the next one.
		input.p_BeginUpdate();
		assertEquals(1, bb_input.g_TouchHit(0));
		assertEquals(1, bb_input.g_TouchDown(0));
		assertEquals(12f, bb_input.g_TouchX(0), 0);
		input.p_EndUpdate();
		// Event 9 moves finger 0 to (15,36) and keeps it down; event 8 below lifts it.
		input.p_TouchEvent(9, 0, 15, 36);
		input.p_BeginUpdate();
		assertEquals(0, bb_input.g_TouchHit(0));
		assertEquals(1, bb_input.g_TouchDown(0));
		assertEquals(36f, bb_input.g_TouchY(0), 0);
		input.p_EndUpdate();
		input.p_TouchEvent(8, 0, 15, 36);
		input.p_BeginUpdate();
		assertEquals(0, bb_input.g_TouchHit(0));
		assertEquals(0, bb_input.g_TouchDown(0));
		input.p_EndUpdate();
	}
}
