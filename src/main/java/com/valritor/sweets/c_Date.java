/*
 * Represents a calendar date and time as separate integer fields. It can be built from values,
 * from an int array or from a fixed-position ISO-style string, and formats back to that same
 * layout, which is how c_Data stores its bonus alarm. p_shiftBy moves it by splitting an offset
 * into days, hours, minutes and seconds, then stepping one unit at a time, with each step carrying
 * into the next larger field. p_Compare4 orders dates field by field from year down to
 * milliseconds.
 */
package com.valritor.sweets;

class c_Date implements c_IComparable{
	int m_year;
	int m_month;
	int m_day;
	int m_hours;
	int m_minutes;
	int m_seconds;
	int m_millisecs;
	/**
	 * Leaves month and day at 0, while p_clear uses 1 for both; the array and string builders
	 * start from p_clear.
	 */
	public c_Date() {
		m_year = 0;
		m_month = 0;
		m_day = 0;
		m_hours = 0;
		m_minutes = 0;
		m_seconds = 0;
		m_millisecs = 0;
	}
	public final c_Date m_Date_new(int t_y,int t_mm,int t_d,int t_h,int t_m,int t_s,int t_ms) {
		m_year = t_y;
		m_month = t_mm;
		m_day = t_d;
		m_hours = t_h;
		m_minutes = t_m;
		m_seconds = t_s;
		m_millisecs = t_ms;
		return this;
	}
	public final void p_clear() {
		m_year = 0;
		m_month = 1;
		m_day = 1;
		m_hours = 0;
		m_minutes = 0;
		m_seconds = 0;
		m_millisecs = 0;
	}
	/**
	 * Entries are taken in the order year, month, day, hours, minutes, seconds, milliseconds. A
	 * three-entry array sets only the date and leaves the time at zero.
	 */
	public final c_Date m_Date_new2(int t_date[]) {
		p_clear();
		if (bb_std_lang.length(t_date) > 0) {
			m_year = t_date[0];
		}
		if (bb_std_lang.length(t_date) > 1) {
			m_month = t_date[1];
		}
		if (bb_std_lang.length(t_date) > 2) {
			m_day = t_date[2];
		}
		if (bb_std_lang.length(t_date) > 3) {
			m_hours = t_date[3];
		}
		if (bb_std_lang.length(t_date) > 4) {
			m_minutes = t_date[4];
		}
		if (bb_std_lang.length(t_date) > 5) {
			m_seconds = t_date[5];
		}
		if (bb_std_lang.length(t_date) > 6) {
			m_millisecs = t_date[6];
		}
		return this;
	}
	/**
	 * Reads fixed positions of "YYYY-MM-DDTHH:MM:SS.mmm". A field is parsed only if the string
	 * reaches it, and a non-numeric slice makes Integer.parseInt throw NumberFormatException.
	 */
	public final c_Date m_Date_new3(String t_iso) {
		p_clear();
		if (t_iso.length() >= 4) {
			m_year = Integer.parseInt(bb_std_lang.slice(t_iso, 0, 4).trim());
		}
		if (t_iso.length() >= 7) {
			m_month = Integer.parseInt(bb_std_lang.slice(t_iso, 5, 7).trim());
		}
		if (t_iso.length() >= 10) {
			m_day = Integer.parseInt(bb_std_lang.slice(t_iso, 8, 10).trim());
		}
		if (t_iso.length() >= 13) {
			m_hours = Integer.parseInt(bb_std_lang.slice(t_iso, 11, 13).trim());
		}
		if (t_iso.length() >= 16) {
			m_minutes = Integer.parseInt(bb_std_lang.slice(t_iso, 14, 16).trim());
		}
		if (t_iso.length() >= 19) {
			m_seconds = Integer.parseInt(bb_std_lang.slice(t_iso, 17, 19).trim());
		}
		if (t_iso.length() >= 23) {
			m_millisecs = Integer.parseInt(bb_std_lang.slice(t_iso, 20, 23).trim());
		}
		return this;
	}
	public static boolean m_isLeapYear(int t_y) {
		// Gregorian rule: a multiple of 400 is a leap year, another multiple of 100 is not, and
		// another multiple of 4 is.
		if (t_y % 400 == 0) {
			return true;
		} else {
			if (t_y % 100 == 0) {
				return false;
			} else {
				if (t_y % 4 == 0) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
	public static int m_getDaysInMonth(int t_m,int t_y) {
		// Index 0 pads the table so a month number indexes it directly; months outside 1 to 12
		// give 0.
		int[] t_lookup = new int[] {0,31,28,31,30,31,30,31,31,30,31,30,31};
		if (t_m == 2) {
			if (m_isLeapYear(t_y)) {
				return 29;
			} else {
				return 28;
			}
		} else {
			if (t_m >= 1 && t_m <= 12) {
				return t_lookup[t_m];
			} else {
				return 0;
			}
		}
	}
	public final void p_addOneDay() {
		if (m_day < m_getDaysInMonth(m_month,m_year)) {
			m_day += 1;
		} else {
			if (m_month < 12) {
				m_month += 1;
				m_day = 1;
			} else {
				m_year += 1;
				m_month = 1;
				m_day = 1;
			}
		}
	}
	/**
	 * Stepping back from the first of a month lands on the last day of the previous month. From
	 * January 1 it goes to December 31 of the year before.
	 */
	public final void p_subtractOneDay() {
		if (m_day > 1) {
			m_day -= 1;
		} else {
			if (m_month > 1) {
				m_month -= 1;
				m_day = m_getDaysInMonth(m_month,m_year);
			} else {
				m_year -= 1;
				m_month = 12;
				m_day = 31;
			}
		}
	}
	public final void p_addOneHour() {
		if (m_hours < 23) {
			m_hours += 1;
		} else {
			m_hours = 0;
			p_addOneDay();
		}
	}
	public final void p_subtractOneHour() {
		if (m_hours > 0) {
			m_hours -= 1;
		} else {
			m_hours = 23;
			p_subtractOneDay();
		}
	}
	public final void p_addOneMinute() {
		if (m_minutes < 59) {
			m_minutes += 1;
		} else {
			m_minutes = 0;
			p_addOneHour();
		}
	}
	public final void p_subtractOneMinute() {
		if (m_minutes > 0) {
			m_minutes -= 1;
		} else {
			m_minutes = 59;
			p_subtractOneHour();
		}
	}
	public final void p_addOneSecond() {
		if (m_seconds < 59) {
			m_seconds += 1;
		} else {
			m_seconds = 0;
			p_addOneMinute();
		}
	}
	public final void p_subtractOneSecond() {
		if (m_seconds > 0) {
			m_seconds -= 1;
		} else {
			m_seconds = 59;
			p_subtractOneMinute();
		}
	}
	/**
	 * Carries units upward before stepping. For 3725 seconds, minutes = 62 and seconds = 5, then
	 * hours = 1 and minutes = 2, so the date moves 1 hour, 2 minutes and 5 seconds. Java's / and %
	 * truncate toward zero, so -90 seconds gives -1 minute and -30 seconds. Each unit is applied
	 * one step at a time, so the cost grows with the size of the shift.
	 */
	public final void p_shiftBy(int t_d,int t_h,int t_m,int t_s) {
		int t_runnerM = t_m + t_s / 60;
		int t_runnerS = t_s % 60;
		int t_runnerH = t_h + t_runnerM / 60;
		t_runnerM = t_runnerM % 60;
		int t_runnerD = t_d + t_runnerH / 24;
		t_runnerH = t_runnerH % 24;
		int t_loop;
		t_loop = bb_math.g_Abs(t_runnerD);
		if (t_runnerD > 0) {
			for (int t_i = 0; t_i < t_loop; t_i = t_i + 1) {
				p_addOneDay();
			}
		} else {
			if (t_runnerD < 0) {
				for (int t_i2 = 0; t_i2 < t_loop; t_i2 = t_i2 + 1) {
					p_subtractOneDay();
				}
			}
		}
		t_loop = bb_math.g_Abs(t_runnerH);
		if (t_runnerH > 0) {
			for (int t_i3 = 0; t_i3 < t_loop; t_i3 = t_i3 + 1) {
				p_addOneHour();
			}
		} else {
			if (t_runnerH < 0) {
				for (int t_i4 = 0; t_i4 < t_loop; t_i4 = t_i4 + 1) {
					p_subtractOneHour();
				}
			}
		}
		t_loop = bb_math.g_Abs(t_runnerM);
		if (t_runnerM > 0) {
			for (int t_i5 = 0; t_i5 < t_loop; t_i5 = t_i5 + 1) {
				p_addOneMinute();
			}
		} else {
			if (t_runnerM < 0) {
				for (int t_i6 = 0; t_i6 < t_loop; t_i6 = t_i6 + 1) {
					p_subtractOneMinute();
				}
			}
		}
		t_loop = bb_math.g_Abs(t_runnerS);
		if (t_runnerS > 0) {
			for (int t_i7 = 0; t_i7 < t_loop; t_i7 = t_i7 + 1) {
				p_addOneSecond();
			}
		} else {
			if (t_runnerS < 0) {
				for (int t_i8 = 0; t_i8 < t_loop; t_i8 = t_i8 + 1) {
					p_subtractOneSecond();
				}
			}
		}
	}
	public final String p_toISOString() {
		// Each field is prefixed with zeros and its trailing digits kept, giving the fixed widths
		// that m_Date_new3 slices back.
		return bb_std_lang.slice("000" + String.valueOf(m_year),-4) + "-" + bb_std_lang.slice("0" + String.valueOf(m_month),-2) + "-" + bb_std_lang.slice("0" + String.valueOf(m_day),-2) + "T" + bb_std_lang.slice("0" + String.valueOf(m_hours),-2) + ":" + bb_std_lang.slice("0" + String.valueOf(m_minutes),-2) + ":" + bb_std_lang.slice("0" + String.valueOf(m_seconds),-2) + "." + bb_std_lang.slice("00" + String.valueOf(m_millisecs),-3);
	}
	public final c_Date m_Date_new4() {
		return this;
	}
	@Override
	public final int p_Compare4(Object t_other) {
		// A null or non-date argument compares as smaller than this date (returns 1). Otherwise
		// the first field that differs, from year to milliseconds, decides the result.
		c_Date t_cd = bb_std_lang.as(c_Date.class, t_other);
		if (t_cd == null) {
			return 1;
		} else {
			if (m_year > t_cd.m_year) {
				return 1;
			} else {
				if (m_year < t_cd.m_year) {
					return -1;
				} else {
					if (m_month > t_cd.m_month) {
						return 1;
					} else {
						if (m_month < t_cd.m_month) {
							return -1;
						} else {
							if (m_day > t_cd.m_day) {
								return 1;
							} else {
								if (m_day < t_cd.m_day) {
									return -1;
								} else {
									if (m_hours > t_cd.m_hours) {
										return 1;
									} else {
										if (m_hours < t_cd.m_hours) {
											return -1;
										} else {
											if (m_minutes > t_cd.m_minutes) {
												return 1;
											} else {
												if (m_minutes < t_cd.m_minutes) {
													return -1;
												} else {
													if (m_seconds > t_cd.m_seconds) {
														return 1;
													} else {
														if (m_seconds < t_cd.m_seconds) {
															return -1;
														} else {
															if (m_millisecs > t_cd.m_millisecs) {
																return 1;
															} else {
																if (m_millisecs < t_cd.m_millisecs) {
																	return -1;
																} else {
																	return 0;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
