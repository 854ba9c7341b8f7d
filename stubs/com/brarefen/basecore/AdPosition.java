// Stand-in for the ad SDK's ad positions: the one this app names.
package com.brarefen.basecore;

public enum AdPosition {
    MAIN_TWO
}
