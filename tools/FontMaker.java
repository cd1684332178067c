// Makes the game's bitmap fonts (src/main/assets/monkey/fonts/...) from Debian's DejaVu fonts
// (package fonts-dejavu), in the format c_BitmapFont reads: a text file of glyph metrics beside
// one page image of white glyphs. Not part of the game; run from the project root:
//   java -Djava.awt.headless=true tools/FontMaker.java
import java.awt.*;
import java.awt.font.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;

/**
 * Builds bitmap fonts from DejaVu TrueType faces. make loads one face at a pixel size and keeps
 * only the requested characters the face can display. It packs their glyph images left to right in
 * rows on a single page, then writes that page as a PNG and the glyph metrics as a UTF-8 text
 * file. main calls make once per output font, and the calls share no state. Glyphs are measured
 * and placed in a first pass and drawn in a second, because the page height is known only once
 * every glyph has been placed.
 */
public class FontMaker {
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/";
	static final String LATIN = range(0x20, 0x7e) + range(0xa0, 0xff) + "\u0152\u0153\u0178\u2013\u2014\u2018\u2019\u201a\u201c\u201d\u201e\u2026\u20ac";
	static final String CYR = range(0x20, 0x7e) + "\u00ab\u00bb\u00a0\u2013\u2014\u201c\u201d\u201e\u2026\u0401\u0451" + range(0x410, 0x44f);

	public static void main(String[] args) throws Exception {
		String out = args.length > 0 ? args[0] : "src/main/assets/monkey/fonts/";
		// name, DejaVu face, pixel size, characters, border line (or null)
		make(out + "roboto/roboto_black_63_white_euro", "DejaVuSans-Bold", 63, LATIN, null);
		make(out + "roboto/roboto_black_70_white_cyr", "DejaVuSans-Bold", 70, CYR, null);
		make(out + "roboto/roboto_light_35_white_combined", "DejaVuSans-ExtraLight", 35, LATIN + CYR, null);
		make(out + "roboto/roboto_regular_35_white_combined", "DejaVuSans", 35, LATIN + CYR, null);
		make(out + "noto/noto_medium_white_44_language_names", "DejaVuSans", 44, LATIN + CYR, null);
		make(out + "noto/noto_medium_white_46_zh", "DejaVuSans", 46, LATIN, null);
		make(out + "noto/noto_medium_white_46_ja", "DejaVuSans", 46, LATIN, null);
		make(out + "noto/noto_medium_white_42_ko", "DejaVuSans", 42, LATIN, null);
		make(out + "berlin/berlin_40_blue_stroke", "DejaVuSans-Bold", 40, LATIN, "border 3 40 90 200");
		make(out + "berlin/berlin_40_brown_stroke", "DejaVuSans-Bold", 40, LATIN, "border 3 102 11 0");
	}

	/**
	 * Both ends are inclusive, so range(0x20, 0x7e) yields 95 characters.
	 */
	static String range(int from, int to) {
		StringBuilder sb = new StringBuilder();
		for (int c = from; c <= to; c++) sb.append((char) c);
		return sb.toString();
	}

	static void make(String base, String face, int size, String chars, String border) throws Exception {
		Font font = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU + face + ".ttf")).deriveFont((float) size);
		FontRenderContext frc = new FontRenderContext(null, true, true);
		TreeSet<Integer> codes = new TreeSet<>();
		// The TreeSet sorts the codes and drops duplicates, so LATIN + CYR, which both start with
		// ASCII, still gives one glyph per code, with metric lines in ascending code order.
		for (char c : chars.toCharArray()) if (font.canDisplay(c)) codes.add((int) c);
		LineMetrics lm = font.getLineMetrics("Ag", frc);
		// Both values are rounded up; height spans ascent plus descent, measured on a sample
		// string.
		int ascent = (int) Math.ceil(lm.getAscent()), height = (int) Math.ceil(lm.getAscent() + lm.getDescent());
		// place the glyphs in rows on a page about as wide as it is high
		int width = 512;
		while (width * width < codes.size() * size * size * 0.6) width *= 2;
		// For example, 200 glyphs at 35 px give 200*35*35*0.6 = 147000, which is under 512*512, so
		// the width stays 512. Placement starts at 1 to leave a one-pixel margin.
		int x = 1, y = 1, rowH = 0;
		ArrayList<String> lines = new ArrayList<>();
		ArrayList<Object[]> draws = new ArrayList<>();
		for (int code : codes) {
			GlyphVector gv = font.createGlyphVector(frc, new String(Character.toChars(code)));
			Rectangle r = gv.getPixelBounds(frc, 0, 0);
			float adv = gv.getGlyphMetrics(0).getAdvanceX();
			// A glyph with no pixels, such as a space, gets no page area but keeps its advance.
			if (r.width <= 0 || r.height <= 0) {
				lines.add(String.format(Locale.ROOT, "char %d 0 0 0 0 0 0 %d", code, Math.round(adv)));
				continue;
			}
			// Starts a new row when the glyph plus its one-pixel gap would pass the page's right
			// edge.
			if (x + r.width + 1 > width) { x = 1; y += rowH + 1; rowH = 0; }
			// The y offset is ascent + r.y, where r.y is negative above the baseline, so it counts
			// from the top of the line.
			lines.add(String.format(Locale.ROOT, "char %d %d %d %d %d %d %d %d", code, x, y, r.width, r.height, r.x, ascent + r.y, Math.round(adv)));
			// Shifting the origin by the pixel bounds puts the glyph's top-left corner at (x, y).
			draws.add(new Object[]{gv, x - r.x, y - r.y});
			x += r.width + 1;
			rowH = Math.max(rowH, r.height);
		}
		// The height covers the last row plus a one-pixel margin.
		BufferedImage page = new BufferedImage(width, y + rowH + 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = page.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		for (Object[] d : draws) g.drawGlyphVector((GlyphVector) d[0], (Integer) d[1], (Integer) d[2]);
		g.dispose();
		File png = new File(base + ".png");
		png.getParentFile().mkdirs();
		ImageIO.write(page, "png", png);
		try (PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(base + ".txt"), StandardCharsets.UTF_8))) {
			w.print("# " + face + " (DejaVu fonts, fonts-dejavu) at " + size + " px, made by tools/FontMaker.java\n");
			w.print("page " + png.getName() + "\n");
			w.print("height " + height + "\n");
			// The optional border line comes after height and before the char lines.
			if (border != null) w.print(border + "\n");
			for (String l : lines) w.print(l + "\n");
		}
	}
}
