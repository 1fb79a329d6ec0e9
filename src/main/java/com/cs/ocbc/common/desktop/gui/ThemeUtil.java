/*
 * Maps display names of Substance look-and-feel skins to their class names and back, using one
 * static HashMap filled once when the class loads. getThemeClass turns a chosen name into a class
 * name, getThemeNames lists the names for selection, and getThemeName finds the name for a class
 * name. Both lookups fall back to the Substance default look and feel when given null or an
 * unknown value.
 */
package com.cs.ocbc.common.desktop.gui;

import java.util.HashMap;
import java.util.Iterator;

public abstract class ThemeUtil {

    private static final String DEFAULT_THEME_CLASS = "org.jvnet.substance.SubstanceDefaultLookAndFeel";
    /**
     * Keys are display names and values are fully qualified class names. Every value is distinct,
     * so the reverse scan in getThemeName matches at most one key.
     */
    private static HashMap hmTheme = new HashMap();

    static {
        hmTheme.put("Autumn Theme", "org.jvnet.substance.skin.SubstanceAutumnLookAndFeel");
        hmTheme.put("Business BlackSteel Theme", "org.jvnet.substance.skin.SubstanceBusinessBlackSteelLookAndFeel");
        hmTheme.put("Business BlueSteel Theme", "org.jvnet.substance.skin.SubstanceBusinessBlueSteelLookAndFeel");
        hmTheme.put("Business Theme", "org.jvnet.substance.skin.SubstanceBusinessLookAndFeel");
        hmTheme.put("Challenger Deep Theme", "org.jvnet.substance.skin.SubstanceChallengerDeepLookAndFeel");
        hmTheme.put("Creme Coffee Theme", "org.jvnet.substance.skin.SubstanceCremeCoffeeLookAndFeel");
        hmTheme.put("Creme Theme", "org.jvnet.substance.skin.SubstanceCremeLookAndFeel");
        // This entry must stay, because getThemeName falls back by looking up DEFAULT_THEME_CLASS;
        // without a key for that class the fallback would recurse until StackOverflowError.
        hmTheme.put("Substance Theme", DEFAULT_THEME_CLASS);
        hmTheme.put("Emerald Dusk Theme", "org.jvnet.substance.skin.SubstanceEmeraldDuskLookAndFeel");
        hmTheme.put("Field Of Wheat Theme", "org.jvnet.substance.skin.SubstanceFieldOfWheatLookAndFeel");
        hmTheme.put("Green Magic Theme", "org.jvnet.substance.skin.SubstanceGreenMagicLookAndFeel");
        hmTheme.put("Magma Theme", "org.jvnet.substance.skin.SubstanceMagmaLookAndFeel");
        hmTheme.put("Mango Theme", "org.jvnet.substance.skin.SubstanceMangoLookAndFeel");
        hmTheme.put("Mist Aqua Theme", "org.jvnet.substance.skin.SubstanceMistAquaLookAndFeel");
        hmTheme.put("Mist Silver Theme", "org.jvnet.substance.skin.SubstanceMistSilverLookAndFeel");
        hmTheme.put("Moderate Theme", "org.jvnet.substance.skin.SubstanceModerateLookAndFeel");
        hmTheme.put("Nebula Brick Wall Theme", "org.jvnet.substance.skin.SubstanceNebulaBrickWallLookAndFeel");
        hmTheme.put("Nebula Theme", "org.jvnet.substance.skin.SubstanceNebulaLookAndFeel");
        hmTheme.put("Office Blue 2007 Theme", "org.jvnet.substance.skin.SubstanceOfficeBlue2007LookAndFeel");
        hmTheme.put("Office Silver 2007 Theme", "org.jvnet.substance.skin.SubstanceOfficeSilver2007LookAndFeel");
        hmTheme.put("Raven Graphite Glass Theme", "org.jvnet.substance.skin.SubstanceRavenGraphiteGlassLookAndFeel");
        hmTheme.put("Raven Graphite Theme", "org.jvnet.substance.skin.SubstanceRavenGraphiteLookAndFeel");
        hmTheme.put("Raven Theme", "org.jvnet.substance.skin.SubstanceRavenLookAndFeel");
        hmTheme.put("Sahara Theme", "org.jvnet.substance.skin.SubstanceSaharaLookAndFeel");
    }

    public static String getThemeClass(String name) {
        Object obj = hmTheme.get(name);
        // A null or unlisted name, such as "Dark Theme", yields DEFAULT_THEME_CLASS rather than
        // null.
        return obj == null ? DEFAULT_THEME_CLASS : (String) obj;
    }

    public static Object[] getThemeNames() {
        // The order follows HashMap iteration, not insertion or alphabetical order, so a caller
        // that needs sorted names must sort the returned array.
        return hmTheme.keySet().toArray();
    }

    /**
     * Scans the keys and compares each value with className, so
     * "org.jvnet.substance.skin.SubstanceMagmaLookAndFeel" gives "Magma Theme". A null or unlisted
     * class recurses once with DEFAULT_THEME_CLASS and returns "Substance Theme".
     */
    public static String getThemeName(String className) {
        if (className == null) {
            return getThemeName(DEFAULT_THEME_CLASS);
        }
        String retKey = null;
        String key = null;
        Iterator itr = hmTheme.keySet().iterator();
        while (itr.hasNext()) {
            key = (String) itr.next();
            if (((String) hmTheme.get(key)).equals(className)) {
                retKey = key;
                break;
            }
        }
        if (retKey == null) {
            return getThemeName(DEFAULT_THEME_CLASS);
        }
        return retKey;
    }
}
