/*
 * Numbered set of named categories implementing NumberedEnum, so code can turn a constant into a
 * stable int through getNumber instead of using its ordinal. The numbered constants run without
 * gaps from 0 for DEFAULT to 76 for SHARING_RANKING, one above the other in declaration order, and
 * UNRECOGNIZED stands apart with -1, a value getNumber refuses to return. A parallel set of static
 * int constants repeats the numbers for places that need compile-time values, such as switch case
 * labels.
 */
package com.belrorix.camerakit.internal;

import app.lens.NumberedEnum;
import app.lens.Renderable2;
import app.lens.ServiceAreaLookup;

public enum ServiceArea implements NumberedEnum {
    /**
     * DEFAULT holds number 0, the first value of the range and the one that also matches an int
     * field left at its default.
     */
    DEFAULT(0),
    CAMERA(1),
    COF(2),
    MDP(3),
    MONETIZATION(4),
    LEGACY_AB(5),
    AB_STUDY_VERSION(6),
    CAMERA_PLATFORM(7),
    PLATFORM_UI(8),
    PLATFORM_CORE(9),
    MONETIZATION_UI(10),
    MONETIZATION_RANKING(11),
    USERS_AND_FRIENDS_UI(12),
    USERS_AND_FRIENDS_CORE(13),
    USERS_AND_FRIENDS_RANKING(14),
    MESSAGING_UI(15),
    MESSAGING_CORE(16),
    STORIES_UI(17),
    STORIES_CORE(18),
    STORIES_RANKING(19),
    DISCOVER_UI(20),
    DISCOVER_CORE(21),
    DISCOVER_RANKING(22),
    PREMIUM_CONTENT_UI(23),
    PREMIUM_CONTENT_CORE(24),
    PREMIUM_CONTENT_RANKING(25),
    COMMUNITY_UI(26),
    COMMUNITY_CORE(27),
    COMMUNITY_RANKING(28),
    CAMERA_UI(29),
    CREATIVE_TOOLS_UI(30),
    CREATIVE_TOOLS_CORE(31),
    CAMERA_PLATFORM_UI(32),
    CAMERA_PLATFORM_RANKING(33),
    PERCEPTION_UI(34),
    PERCEPTION_CORE(35),
    PERCEPTION_RANKING(36),
    MEDIA_UI(37),
    MEMORIES_UI(38),
    MEMORIES_CORE(39),
    MAP_UI(40),
    MAP_CORE(41),
    SEARCH_UI(42),
    SEARCH_CORE(43),
    SEARCH_RANKING(44),
    COGNAC_UI(45),
    COGNAC_CORE(46),
    BITMOJI_UI(47),
    BITMOJI_CORE(48),
    SPECTACLES_UI(49),
    SPECTACLES_CORE(50),
    SNAP_KIT_UI(51),
    SNAP_KIT_CORE(52),
    SNAP_PRO_UI(53),
    SNAP_PRO_CORE(54),
    NGS_UI(55),
    CAMEOS_UI(56),
    CAMEOS_CORE(57),
    CAMEOS_RANKING(58),
    BLIZZARD_CLIENT(59),
    BLIZZARD_BACKEND(60),
    AB_SEGMENT(61),
    CONFIG_ROLLOUT(62),
    COMMERCE_BACKEND(63),
    LENS_CORE(64),
    CAMERA_KIT_CORE(65),
    MDP_CONTENT_MANAGER(66),
    REQUEST_DOMAIN_ROUTING(67),
    CDN_ROUTING(68),
    GRAPHENE_SAMPLING(69),
    WEB_STORY_CORE(70),
    WEB_STORY_UI(71),
    CLIENT_SWITCHBOARD(72),
    MCS(73),
    SHARING_UI(74),
    SHARING_CORE(75),
    SHARING_RANKING(76),
    /**
     * UNRECOGNIZED uses -1, outside the 0 to 76 range, so it can never share a number with a real
     * constant; its number is stored but getNumber will not return it.
     */
    UNRECOGNIZED(-1);

    /**
     * These ints, kept in alphabetical order rather than by number, must stay equal to the number
     * given to the matching constant above, since code comparing them against getNumber would
     * otherwise match the wrong category; UNRECOGNIZED has no such constant.
     */
    public static final int AB_SEGMENT_VALUE = 61;
    public static final int AB_STUDY_VERSION_VALUE = 6;
    public static final int BITMOJI_CORE_VALUE = 48;
    public static final int BITMOJI_UI_VALUE = 47;
    public static final int BLIZZARD_BACKEND_VALUE = 60;
    public static final int BLIZZARD_CLIENT_VALUE = 59;
    public static final int CAMEOS_CORE_VALUE = 57;
    public static final int CAMEOS_RANKING_VALUE = 58;
    public static final int CAMEOS_UI_VALUE = 56;
    public static final int CAMERA_KIT_CORE_VALUE = 65;
    public static final int CAMERA_PLATFORM_RANKING_VALUE = 33;
    public static final int CAMERA_PLATFORM_UI_VALUE = 32;
    public static final int CAMERA_PLATFORM_VALUE = 7;
    public static final int CAMERA_UI_VALUE = 29;
    public static final int CAMERA_VALUE = 1;
    public static final int CDN_ROUTING_VALUE = 68;
    public static final int CLIENT_SWITCHBOARD_VALUE = 72;
    public static final int COF_VALUE = 2;
    public static final int COGNAC_CORE_VALUE = 46;
    public static final int COGNAC_UI_VALUE = 45;
    public static final int COMMERCE_BACKEND_VALUE = 63;
    public static final int COMMUNITY_CORE_VALUE = 27;
    public static final int COMMUNITY_RANKING_VALUE = 28;
    public static final int COMMUNITY_UI_VALUE = 26;
    public static final int CONFIG_ROLLOUT_VALUE = 62;
    public static final int CREATIVE_TOOLS_CORE_VALUE = 31;
    public static final int CREATIVE_TOOLS_UI_VALUE = 30;
    public static final int DEFAULT_VALUE = 0;
    public static final int DISCOVER_CORE_VALUE = 21;
    public static final int DISCOVER_RANKING_VALUE = 22;
    public static final int DISCOVER_UI_VALUE = 20;
    public static final int GRAPHENE_SAMPLING_VALUE = 69;
    public static final int LEGACY_AB_VALUE = 5;
    public static final int LENS_CORE_VALUE = 64;
    public static final int MAP_CORE_VALUE = 41;
    public static final int MAP_UI_VALUE = 40;
    public static final int MCS_VALUE = 73;
    public static final int MDP_CONTENT_MANAGER_VALUE = 66;
    public static final int MDP_VALUE = 3;
    public static final int MEDIA_UI_VALUE = 37;
    public static final int MEMORIES_CORE_VALUE = 39;
    public static final int MEMORIES_UI_VALUE = 38;
    public static final int MESSAGING_CORE_VALUE = 16;
    public static final int MESSAGING_UI_VALUE = 15;
    public static final int MONETIZATION_RANKING_VALUE = 11;
    public static final int MONETIZATION_UI_VALUE = 10;
    public static final int MONETIZATION_VALUE = 4;
    public static final int NGS_UI_VALUE = 55;
    public static final int PERCEPTION_CORE_VALUE = 35;
    public static final int PERCEPTION_RANKING_VALUE = 36;
    public static final int PERCEPTION_UI_VALUE = 34;
    public static final int PLATFORM_CORE_VALUE = 9;
    public static final int PLATFORM_UI_VALUE = 8;
    public static final int PREMIUM_CONTENT_CORE_VALUE = 24;
    public static final int PREMIUM_CONTENT_RANKING_VALUE = 25;
    public static final int PREMIUM_CONTENT_UI_VALUE = 23;
    public static final int REQUEST_DOMAIN_ROUTING_VALUE = 67;
    public static final int SEARCH_CORE_VALUE = 43;
    public static final int SEARCH_RANKING_VALUE = 44;
    public static final int SEARCH_UI_VALUE = 42;
    public static final int SHARING_CORE_VALUE = 75;
    public static final int SHARING_RANKING_VALUE = 76;
    public static final int SHARING_UI_VALUE = 74;
    public static final int SNAP_KIT_CORE_VALUE = 52;
    public static final int SNAP_KIT_UI_VALUE = 51;
    public static final int SNAP_PRO_CORE_VALUE = 54;
    public static final int SNAP_PRO_UI_VALUE = 53;
    public static final int SPECTACLES_CORE_VALUE = 50;
    public static final int SPECTACLES_UI_VALUE = 49;
    public static final int STORIES_CORE_VALUE = 18;
    public static final int STORIES_RANKING_VALUE = 19;
    public static final int STORIES_UI_VALUE = 17;
    public static final int USERS_AND_FRIENDS_CORE_VALUE = 13;
    public static final int USERS_AND_FRIENDS_RANKING_VALUE = 14;
    public static final int USERS_AND_FRIENDS_UI_VALUE = 12;
    public static final int WEB_STORY_CORE_VALUE = 70;
    public static final int WEB_STORY_UI_VALUE = 71;
    private static final Renderable2<ServiceArea> internalValueMap = new ServiceAreaLookup();
    /**
     * The number given in each constant's declaration, stored unchanged and independent of the
     * ordinal, so reordering the declarations does not change it.
     */
    private final int value;

    private ServiceArea(int value) {
        this.value = value;
    }

    /**
     * MAP_CORE.getNumber() returns 41, while UNRECOGNIZED.getNumber() throws
     * IllegalArgumentException instead of returning its stored -1, so callers must handle the
     * unknown case before asking for a number.
     */
    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
