// Small working stand-in for the colour-picker library's wheel type (not served here).
package com.b.a;

/** How the colour choices are laid out. */
public enum f {
    FLOWER
}
