// Stands in for Monkey X's Android runtime: the language helpers (bb_std_lang) that translated code calls.
package com.valritor.sweets;

import android.util.Log;

import java.lang.reflect.Array;

class bb_std_lang {
	static final int[] emptyIntArray = new int[0];
	static final float[] emptyFloatArray = new float[0];
	static final String[] emptyStringArray = new String[0];
	static final float D2R = 0.017453292519943295f;

	static void print(String s) {
		System.out.println(s);
		Log.i("[Monkey]", s);
	}

	// An empty message means "end the app"; the runtime's Die tells the two apart.
	static void error(String msg) {
		throw new RuntimeException(msg);
	}

	static int length(Object array) {
		return Array.getLength(array);
	}

	static <T> T as(Class<T> type, Object obj) {
		return type.isInstance(obj) ? type.cast(obj) : null;
	}

	// Negative positions count from the end; both ends are clamped to the string.
	static String slice(String s, int from) {
		return slice(s, from, s.length());
	}

	static String slice(String s, int from, int to) {
		int len = s.length();
		from = clampIndex(from, len);
		to = clampIndex(to, len);
		return from < to ? s.substring(from, to) : "";
	}

	static Object sliceArray(Object arr, int from) {
		return sliceArray(arr, from, Array.getLength(arr));
	}

	static Object sliceArray(Object arr, int from, int to) {
		int len = Array.getLength(arr);
		from = clampIndex(from, len);
		to = clampIndex(to, len);
		int n = from < to ? to - from : 0;
		Object out = Array.newInstance(arr.getClass().getComponentType(), n);
		System.arraycopy(arr, from, out, 0, n);
		return out;
	}

	private static int clampIndex(int i, int len) {
		if (i < 0) i += len;
		return i < 0 ? 0 : (i > len ? len : i);
	}

	static Object resize(Object arr, int newLen, Class<?> elemType) {
		Object out = Array.newInstance(elemType, newLen);
		System.arraycopy(arr, 0, out, 0, Math.min(Array.getLength(arr), newLen));
		return out;
	}

	// String slots added by growing hold "", as Monkey strings are never null.
	static String[] resize(String[] arr, int newLen) {
		String[] out = stringArray(newLen);
		System.arraycopy(arr, 0, out, 0, Math.min(arr.length, newLen));
		return out;
	}

	static String[] stringArray(int n) {
		String[] out = new String[n];
		java.util.Arrays.fill(out, "");
		return out;
	}

	// Every separator splits, so empty pieces (also a trailing one) are kept; "" as separator
	// gives the whole string as one piece.
	static String[] split(String s, String sep) {
		if (sep.length() == 0) return new String[]{s};
		java.util.ArrayList<String> parts = new java.util.ArrayList<String>();
		int start = 0, i;
		while ((i = s.indexOf(sep, start)) != -1) {
			parts.add(s.substring(start, i));
			start = i + sep.length();
		}
		parts.add(s.substring(start));
		return parts.toArray(new String[0]);
	}

	static String join(String sep, String[] parts) {
		return String.join(sep, parts);
	}

	static String replace(String s, String find, String repl) {
		return find.length() == 0 ? s : s.replace(find, repl);
	}

	// One int a UTF-16 unit; values above 0xFFFF are taken as whole code points.
	static String fromChars(int[] chars) {
		StringBuilder sb = new StringBuilder(chars.length);
		for (int c : chars) {
			if (c <= 0xFFFF) sb.append((char) c); else sb.appendCodePoint(c);
		}
		return sb.toString();
	}

	static int[] toChars(String s) {
		int[] chars = new int[s.length()];
		for (int i = 0; i < chars.length; i++) chars[i] = s.charAt(i);
		return chars;
	}
}
