package com.valritor.sweets;

/**
 * Holds no members.
 */
abstract class c_eDrawMode
{
}
