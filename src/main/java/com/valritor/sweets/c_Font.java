/*
 * An empty interface that serves only as a shared type.
 */
package com.valritor.sweets;

interface c_Font
{
}
