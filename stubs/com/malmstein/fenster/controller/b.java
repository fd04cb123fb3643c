package com.malmstein.fenster.controller;

/**
 * Small working stand-in for the Fenster player library (not served here): told when the player
 * controls are shown (true) or hidden (false).
 */
public interface b {
    void a(boolean visible);
}
