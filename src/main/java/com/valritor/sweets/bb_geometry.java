/*
 * Linear interpolation between points: from (0,0) to (10,4) at amount 0.5 gives (5,2).
 */
package com.valritor.sweets;

class bb_geometry {
    public static c_Point g_lerp(c_Point start, c_Point end, float amount) {
        return new c_Point().m_Point_new2(start.m_x + ((end.m_x - start.m_x) * amount), start.m_y + ((end.m_y - start.m_y) * amount));
    }
}
