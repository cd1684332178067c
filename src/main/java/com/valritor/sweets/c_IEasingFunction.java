package com.valritor.sweets;

/**
 * The completion callback as the tutorial hand names it when it passes none.
 */
interface c_IEasingFunction extends c_IActionCallback{
}
