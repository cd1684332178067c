package com.valritor.sweets;

/**
 * Holds no members; only its name is used as a type.
 */
abstract class c_eDrawMode
{
}
