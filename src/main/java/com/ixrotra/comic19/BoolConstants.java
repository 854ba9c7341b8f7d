/*
 * Holds one shared boxed constant flag, enabled, fixed to TRUE.
 */
package com.ixrotra.comic19;

public final class BoolConstants {
  public static final Boolean enabled = Boolean.TRUE;
}
