// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase.model;

/**
 * Empty in this stub, unlike StartApp's AdPreferences, which carries targeting options.
 */
public class AdPreferences {
}
