package com.brirenex.armorhider.client;

/**
 * Who the hiding applies to: nobody, only the local player, or every player.
 */
public enum HideScope {
    /**
     * The declaration order is the CycleButton's order: OFF, SELF_ONLY, ALL_PLAYERS, then back to
     * OFF.
     */
    OFF,
    SELF_ONLY,
    ALL_PLAYERS
}
