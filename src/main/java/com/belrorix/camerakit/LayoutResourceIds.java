/*
 * Holds int constants in six blocks separated by blank lines, each constant named ID_ followed by
 * its own value. Values rise within every block and none appears twice. Read in the order fourth,
 * first, fifth, second, sixth, third, the blocks form one rising series.
 */
package com.belrorix.camerakit;

/**
 * All 147 members are compile-time int constants, so Java copies their values into any class that
 * reads them, and changing a value here needs those classes recompiled.
 */
public final class LayoutResourceIds {

    /**
     * First block, 26 constants from 2131427830 to 2131428207; it skips values between neighbours,
     * such as 2131428198 and 2131428203.
     */
    public static final int ID_2131427830 = 2131427830;
    public static final int ID_2131427853 = 2131427853;
    public static final int ID_2131427926 = 2131427926;
    public static final int ID_2131427927 = 2131427927;
    public static final int ID_2131427928 = 2131427928;
    public static final int ID_2131427929 = 2131427929;
    public static final int ID_2131427930 = 2131427930;
    public static final int ID_2131427979 = 2131427979;
    public static final int ID_2131427994 = 2131427994;
    public static final int ID_2131428143 = 2131428143;
    public static final int ID_2131428156 = 2131428156;
    public static final int ID_2131428167 = 2131428167;
    public static final int ID_2131428192 = 2131428192;
    public static final int ID_2131428193 = 2131428193;
    public static final int ID_2131428194 = 2131428194;
    public static final int ID_2131428195 = 2131428195;
    public static final int ID_2131428196 = 2131428196;
    public static final int ID_2131428197 = 2131428197;
    public static final int ID_2131428199 = 2131428199;
    public static final int ID_2131428200 = 2131428200;
    public static final int ID_2131428201 = 2131428201;
    public static final int ID_2131428202 = 2131428202;
    public static final int ID_2131428204 = 2131428204;
    public static final int ID_2131428205 = 2131428205;
    public static final int ID_2131428206 = 2131428206;
    public static final int ID_2131428207 = 2131428207;

    /**
     * Second block, 26 constants from 2131428247 to 2131428296, starting just above the fifth
     * block's top value of 2131428246.
     */
    public static final int ID_2131428247 = 2131428247;
    public static final int ID_2131428249 = 2131428249;
    public static final int ID_2131428251 = 2131428251;
    public static final int ID_2131428253 = 2131428253;
    public static final int ID_2131428255 = 2131428255;
    public static final int ID_2131428257 = 2131428257;
    public static final int ID_2131428258 = 2131428258;
    public static final int ID_2131428259 = 2131428259;
    public static final int ID_2131428260 = 2131428260;
    public static final int ID_2131428262 = 2131428262;
    public static final int ID_2131428265 = 2131428265;
    public static final int ID_2131428267 = 2131428267;
    public static final int ID_2131428271 = 2131428271;
    public static final int ID_2131428272 = 2131428272;
    public static final int ID_2131428274 = 2131428274;
    public static final int ID_2131428276 = 2131428276;
    public static final int ID_2131428278 = 2131428278;
    public static final int ID_2131428279 = 2131428279;
    public static final int ID_2131428281 = 2131428281;
    public static final int ID_2131428283 = 2131428283;
    public static final int ID_2131428285 = 2131428285;
    public static final int ID_2131428291 = 2131428291;
    public static final int ID_2131428293 = 2131428293;
    public static final int ID_2131428294 = 2131428294;
    public static final int ID_2131428295 = 2131428295;
    public static final int ID_2131428296 = 2131428296;

    /**
     * Third block, 17 constants from 2131428938 to 2131429172, all above every value in the other
     * blocks.
     */
    public static final int ID_2131428938 = 2131428938;
    public static final int ID_2131428960 = 2131428960;
    public static final int ID_2131428961 = 2131428961;
    public static final int ID_2131428962 = 2131428962;
    public static final int ID_2131428963 = 2131428963;
    public static final int ID_2131428964 = 2131428964;
    public static final int ID_2131428965 = 2131428965;
    public static final int ID_2131428966 = 2131428966;
    public static final int ID_2131428967 = 2131428967;
    public static final int ID_2131428969 = 2131428969;
    public static final int ID_2131428971 = 2131428971;
    public static final int ID_2131429001 = 2131429001;
    public static final int ID_2131429070 = 2131429070;
    public static final int ID_2131429084 = 2131429084;
    public static final int ID_2131429086 = 2131429086;
    public static final int ID_2131429171 = 2131429171;
    public static final int ID_2131429172 = 2131429172;

    /**
     * Fourth block, 26 constants from 2131427501 to 2131427726; it comes after the third block but
     * lies below every other block's values.
     */
    public static final int ID_2131427501 = 2131427501;
    public static final int ID_2131427520 = 2131427520;
    public static final int ID_2131427555 = 2131427555;
    public static final int ID_2131427556 = 2131427556;
    public static final int ID_2131427557 = 2131427557;
    public static final int ID_2131427558 = 2131427558;
    public static final int ID_2131427563 = 2131427563;
    public static final int ID_2131427565 = 2131427565;
    public static final int ID_2131427566 = 2131427566;
    public static final int ID_2131427568 = 2131427568;
    public static final int ID_2131427570 = 2131427570;
    public static final int ID_2131427579 = 2131427579;
    public static final int ID_2131427580 = 2131427580;
    public static final int ID_2131427650 = 2131427650;
    public static final int ID_2131427651 = 2131427651;
    public static final int ID_2131427652 = 2131427652;
    public static final int ID_2131427653 = 2131427653;
    public static final int ID_2131427654 = 2131427654;
    public static final int ID_2131427655 = 2131427655;
    public static final int ID_2131427656 = 2131427656;
    public static final int ID_2131427657 = 2131427657;
    public static final int ID_2131427680 = 2131427680;
    public static final int ID_2131427684 = 2131427684;
    public static final int ID_2131427688 = 2131427688;
    public static final int ID_2131427697 = 2131427697;
    public static final int ID_2131427726 = 2131427726;

    /**
     * Fifth block, 26 constants from 2131428208 to 2131428246, filling the range between the first
     * block's top of 2131428207 and the second block's start of 2131428247.
     */
    public static final int ID_2131428208 = 2131428208;
    public static final int ID_2131428209 = 2131428209;
    public static final int ID_2131428211 = 2131428211;
    public static final int ID_2131428212 = 2131428212;
    public static final int ID_2131428213 = 2131428213;
    public static final int ID_2131428214 = 2131428214;
    public static final int ID_2131428216 = 2131428216;
    public static final int ID_2131428219 = 2131428219;
    public static final int ID_2131428221 = 2131428221;
    public static final int ID_2131428222 = 2131428222;
    public static final int ID_2131428223 = 2131428223;
    public static final int ID_2131428224 = 2131428224;
    public static final int ID_2131428225 = 2131428225;
    public static final int ID_2131428227 = 2131428227;
    public static final int ID_2131428228 = 2131428228;
    public static final int ID_2131428230 = 2131428230;
    public static final int ID_2131428231 = 2131428231;
    public static final int ID_2131428232 = 2131428232;
    public static final int ID_2131428234 = 2131428234;
    public static final int ID_2131428235 = 2131428235;
    public static final int ID_2131428236 = 2131428236;
    public static final int ID_2131428239 = 2131428239;
    public static final int ID_2131428241 = 2131428241;
    public static final int ID_2131428242 = 2131428242;
    public static final int ID_2131428245 = 2131428245;
    public static final int ID_2131428246 = 2131428246;

    /**
     * Sixth block, 26 constants from 2131428298 to 2131428847, lying between the second block's
     * top of 2131428296 and the third block's start of 2131428938.
     */
    public static final int ID_2131428298 = 2131428298;
    public static final int ID_2131428300 = 2131428300;
    public static final int ID_2131428302 = 2131428302;
    public static final int ID_2131428304 = 2131428304;
    public static final int ID_2131428307 = 2131428307;
    public static final int ID_2131428309 = 2131428309;
    public static final int ID_2131428313 = 2131428313;
    public static final int ID_2131428316 = 2131428316;
    public static final int ID_2131428317 = 2131428317;
    public static final int ID_2131428318 = 2131428318;
    public static final int ID_2131428319 = 2131428319;
    public static final int ID_2131428320 = 2131428320;
    public static final int ID_2131428321 = 2131428321;
    public static final int ID_2131428322 = 2131428322;
    public static final int ID_2131428323 = 2131428323;
    public static final int ID_2131428324 = 2131428324;
    public static final int ID_2131428368 = 2131428368;
    public static final int ID_2131428370 = 2131428370;
    public static final int ID_2131428527 = 2131428527;
    public static final int ID_2131428612 = 2131428612;
    public static final int ID_2131428613 = 2131428613;
    public static final int ID_2131428654 = 2131428654;
    public static final int ID_2131428655 = 2131428655;
    public static final int ID_2131428656 = 2131428656;
    public static final int ID_2131428792 = 2131428792;
    public static final int ID_2131428847 = 2131428847;
}
