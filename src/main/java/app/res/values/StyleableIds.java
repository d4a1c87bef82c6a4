/*
 * Holds two groups of public constants that are used together: int arrays of ID values, and int
 * positions that each select one entry from such an array. A value is read as array[index], so an
 * index constant works only with arrays longer than it; otherwise Java throws
 * ArrayIndexOutOfBoundsException. Every array lists its values in ascending order, and several
 * values recur across arrays at different positions. Nothing in this class ties a given index to a
 * given array, so inserting, removing or reordering entries changes what later positions select,
 * and no compile error shows it.
 */
package app.res.values;

/**
 * Class to expose styleable resource IDs for R.styleable resource IDs.
 */
public final class StyleableIds {

    /**
     * Eight entries, positions 0 to 7. Its first value, 16842964, is also the first entry of
     * attrSetA1, but the remaining entries of the two arrays differ.
     */
    public static final int[] attrSetLowerA = {
            16842964,
            16843919,
            16844096,
            2130969051,
            2130969080,
            2130969352,
            2130969353,
            2130969785,
    };

    /**
     * Two entries, so only index constants equal to 0 or 1 are in range; for example, a constant
     * of 1 such as styleIndexJ1 reads 2130969347.
     */
    public static final int[] attrSetJ = {
            2130969346,
            2130969347,
    };

    /**
     * Seven entries, positions 0 to 6. A constant of 7 or more, such as styleIndexC (7), is past
     * its end.
     */
    public static final int[] attrSetM = {
            2130968658,
            2130968669,
            2130968671,
            2130969192,
            2130969425,
            2130969494,
            2130969971,
    };

    /**
     * Thirteen entries, positions 0 to 12. Its last two values, 2130969642 and 2130969645, form a
     * pair that recurs in attrSetH, attrSetA1, attrSetY1Alt, attrSetA2 and attrSetG4.
     */
    public static final int[] attrSetU = {
            16843840,
            2130968667,
            2130968681,
            2130968682,
            2130968683,
            2130968684,
            2130968685,
            2130968687,
            2130968688,
            2130968689,
            2130969149,
            2130969642,
            2130969645,
    };

    /**
     * Forty-two entries, positions 0 to 41, making it the second longest array here. The shared
     * value 2130969642 sits at position 37 here, but at 11 in attrSetU, 17 in attrSetA1, 0 in
     * attrSetY1Alt, 7 in attrSetA2 and 53 in attrSetG4. No single index constant reaches it in all
     * of them, so each index must be matched to its own array.
     */
    public static final int[] attrSetH = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968807,
            2130968808,
            2130968811,
            2130968812,
            2130968814,
            2130968815,
            2130968816,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968822,
            2130968823,
            2130968824,
            2130968829,
            2130968830,
            2130968831,
            2130968833,
            2130968853,
            2130968854,
            2130968855,
            2130968856,
            2130968857,
            2130968858,
            2130968859,
            2130969068,
            2130969179,
            2130969195,
            2130969200,
            2130969596,
            2130969642,
            2130969645,
            2130969676,
            2130969874,
            2130969884,
    };

    /**
     * Seven entries. The values 2130969635 and 2130969751 sit at positions 4 and 6 here and
     * reappear at positions 1 and 2 of attrSetU1, another case where a shared value does not keep
     * its position.
     */
    public static final int[] attrSetX0 = {
            2130968806,
            2130968825,
            2130968826,
            2130968827,
            2130969635,
            2130969750,
            2130969751,
    };

    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] attrSetF0 = {
            2130968848,
            2130968851,
    };

    /**
     * Three entries. The middle value, 2130969417 at position 1, is also the single entry of
     * attrSetL2.
     */
    public static final int[] attrSetI0 = {
            2130968849,
            2130969417,
            2130969636,
    };

    /**
     * Two entries. attrSetP0 repeats only the first of them, so position 1 exists here but not
     * there.
     */
    public static final int[] attrSetM0 = {
            2130968679,
            2130968680,
    };

    /**
     * A single entry, so 0 is the only valid position. Many constants below hold 0, such as
     * styleIndexI and styleIndexG0.
     */
    public static final int[] attrSetP0 = {
            2130968679,
    };

    /**
     * Two entries, positions 0 and 1; any constant of 2 or more is out of range.
     */
    public static final int[] attrSetR0 = {
            2130969248,
            2130969356,
    };

    /**
     * Three entries, positions 0 to 2: two smaller values followed by one larger one.
     */
    public static final int[] attrSetU0 = {
            16843017,
            16843264,
            2130969146,
    };

    /**
     * A single entry, so only an index of 0 reads it.
     */
    public static final int[] attrSetY0 = {
            16843296,
    };

    /**
     * Twenty-one entries, positions 0 to 20. styleIndexB4 (20) reads its last value, 2130969788,
     * while styleIndexC4 (21) is already out of range. Its entry 2130968970 at position 8 is the
     * one value missing from the otherwise consecutive run in attrSetP2.
     */
    public static final int[] attrSetA1 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968667,
            2130968668,
            2130968970,
            2130969051,
            2130969194,
            2130969196,
            2130969198,
            2130969199,
            2130969201,
            2130969202,
            2130969596,
            2130969642,
            2130969645,
            2130969787,
            2130969788,
    };

    /**
     * Three entries, positions 0 to 2. Only its first value, 2130968805, is absent from attrSetX0.
     */
    public static final int[] attrSetU1 = {
            2130968805,
            2130969635,
            2130969751,
    };

    /**
     * Ten entries, positions 0 to 9, so constants of 10 and above are out of range.
     */
    public static final int[] attrSetY1 = {
            16843277,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969491,
            2130969575,
            2130970001,
            2130970002,
            2130970003,
    };

    /**
     * Ten entries. The first four equal positions 1 to 4 of attrSetA1, but here they sit at
     * positions 0 to 3, so one index cannot serve both arrays.
     */
    public static final int[] attrSetH1 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969230,
            2130969241,
            2130969242,
            2130969249,
            2130969250,
            2130969254,
    };

    /**
     * Holds the same two values as attrSetV1 but is a separate array object, so comparing the two
     * with == gives false; Arrays.equals would report them equal.
     */
    public static final int[] attrSetS1 = {
            2130968736,
            2130969964,
    };

    /**
     * Positions 0 and 1 select the same values here as in attrSetS1.
     */
    public static final int[] attrSetV1 = {
            2130968736,
            2130969964,
    };

    /**
     * Holds only the recurring pair 2130969642 and 2130969645, at positions 0 and 1.
     */
    public static final int[] attrSetY1Alt = {
            2130969642,
            2130969645,
    };

    /**
     * Three entries. Its last two values also end attrSetF2, so the two arrays differ only at
     * position 0.
     */
    public static final int[] attrSetB2 = {
            16843958,
            16844159,
            2130969355,
    };

    public static final int[] attrSetF2 = {
            16842804,
            16844159,
            2130969355,
    };

    public static final int[] attrSetJ2 = {
            2130969486,
    };

    /**
     * Its single value also sits at position 1 of attrSetI0.
     */
    public static final int[] attrSetL2 = {
            2130969417,
    };

    public static final int[] attrSetN2 = {
            2130968686,
    };

    /**
     * Ten entries covering 2130968965 to 2130968975, except 2130968970, which appears in
     * attrSetA1. From position 5 onward each value is one higher than a plain offset from the
     * first would give; for example, position 5 holds 2130968971.
     */
    public static final int[] attrSetP2 = {
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
    };

    /**
     * Eleven entries, positions 0 to 10: seven consecutive values, then the shared pair at
     * positions 7 and 8, then the two values that also end attrSetA1.
     */
    public static final int[] attrSetA2 = {
            2130968953,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130969642,
            2130969645,
            2130969787,
            2130969788,
    };

    /**
     * Twenty-two entries, positions 0 to 21. Index constants of 22 and above, such as
     * styleIndexD4, are out of range.
     */
    public static final int[] attrSetK2 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969167,
            2130969168,
            2130969261,
            2130969263,
            2130969892,
            2130969893,
            2130969894,
            2130969895,
            2130969896,
            2130969900,
            2130969901,
            2130969902,
            2130969906,
            2130969938,
            2130969939,
            2130969940,
            2130969942,
    };

    /**
     * Eight entries, positions 0 to 7. The value 2130968667 at position 4 also appears in
     * attrSetU, attrSetA1 and attrSetU5.
     */
    public static final int[] attrSetG3 = {
            16843039,
            2130968612,
            2130968633,
            2130968664,
            2130968667,
            2130968668,
            2130969051,
            2130969423,
    };

    /**
     * Twenty-six entries, positions 0 to 25. styleIndexP3 (25) selects its last value, 2130969833;
     * that constant also fits attrSetH and attrSetG4 but selects unrelated values there. The
     * values step by one, except that 2130969830 is absent between positions 22 and 23.
     */
    public static final int[] attrSetP3 = {
            2130969807,
            2130969808,
            2130969809,
            2130969810,
            2130969811,
            2130969812,
            2130969813,
            2130969814,
            2130969815,
            2130969816,
            2130969817,
            2130969818,
            2130969819,
            2130969820,
            2130969821,
            2130969822,
            2130969823,
            2130969824,
            2130969825,
            2130969826,
            2130969827,
            2130969828,
            2130969829,
            2130969831,
            2130969832,
            2130969833,
    };

    /**
     * Sixteen entries, positions 0 to 15: twelve smaller values followed by four larger ones.
     */
    public static final int[] attrSetQ3 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969132,
            2130969143,
            2130969843,
            2130969878,
    };

    /**
     * A single entry, so only an index of 0 is in range.
     */
    public static final int[] attrSetE4 = {
            2130969876,
    };

    /**
     * Sixty-three entries, positions 0 to 62. It is the longest array here and the only one that
     * any constant of 42 or more can index; for example, styleIndexLowerP5 (62) reads its last
     * value, 2130969797.
     */
    public static final int[] attrSetG4 = {
            16842766,
            16842906,
            16843088,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968713,
            2130968714,
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968986,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969070,
            2130969071,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969081,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969185,
            2130969186,
            2130969188,
            2130969189,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523,
            2130969535,
            2130969536,
            2130969537,
            2130969551,
            2130969552,
            2130969553,
            2130969642,
            2130969645,
            2130969771,
            2130969772,
            2130969773,
            2130969774,
            2130969775,
            2130969795,
            2130969796,
            2130969797,
    };

    /**
     * Three entries. Its first value, 16842804, also opens attrSetH, attrSetF2 and attrSetU5.
     */
    public static final int[] attrSetQ5 = {
            16842804,
            2130969066,
            2130969067,
    };

    /**
     * Seven entries, positions 0 to 6: six smaller values, then 2130968667 at position 6.
     */
    public static final int[] attrSetU5 = {
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968667,
    };

    // ATTRIBUTE INDICES
    // The following are indices for the attributes contained in the
    // styleable sets that use them.

    public static final int styleIndexA = 5;
    /**
     * Each constant below is only a position. Its letters and digit do not pick out one array:
     * styleIndexA0 and styleIndexA1 are both 2, while styleIndexA4 is 19. Check that the target
     * array is longer than the value before indexing with it.
     */
    public static final int styleIndexA0 = 2;
    public static final int styleIndexA1 = 2;
    public static final int styleIndexA3 = 10;
    /**
     * Opens a run that climbs by one through styleIndexZ4 (44) and continues through the lowercase
     * 5-suffixed names. A position of 19 needs at least twenty entries, which only attrSetH,
     * attrSetA1, attrSetK2, attrSetP3 and attrSetG4 have.
     */
    public static final int styleIndexA4 = 19;
    public static final int styleIndexA5 = 5;

    public static final int styleIndexB = 6;
    public static final int styleIndexB0 = 3;
    public static final int styleIndexB1 = 3;
    public static final int styleIndexB2 = 0;
    public static final int styleIndexB3 = 11;
    public static final int styleIndexB4 = 20;
    public static final int styleIndexB5 = 6;

    public static final int styleIndexC = 7;
    public static final int styleIndexC0 = 4;
    public static final int styleIndexC1 = 4;
    public static final int styleIndexC2 = 1;
    public static final int styleIndexC3 = 12;
    public static final int styleIndexC4 = 21;

    public static final int styleIndexD = 8;
    public static final int styleIndexD0 = 5;
    public static final int styleIndexD1 = 6;
    /**
     * The 1-suffixed run goes 2, 3, 4 and then 6 here; no constant between styleIndexC1 and this
     * one holds 5.
     */
    public static final int styleIndexD2 = 2;
    public static final int styleIndexD3 = 13;
    public static final int styleIndexD4 = 22;

    public static final int styleIndexE = 9;
    public static final int styleIndexE0 = 6;
    public static final int styleIndexE1 = 7;
    public static final int styleIndexE2 = 3;
    public static final int styleIndexE3 = 14;
    public static final int styleIndexE4 = 23;

    public static final int styleIndexF = 10;
    public static final int styleIndexF1 = 8;
    public static final int styleIndexF2 = 4;
    public static final int styleIndexF3 = 15;
    public static final int styleIndexF4 = 24;

    public static final int styleIndexG = 11;
    public static final int styleIndexG0 = 0;
    public static final int styleIndexG1 = 9;
    public static final int styleIndexG2 = 5;
    public static final int styleIndexG3 = 16;
    public static final int styleIndexG4 = 25;

    public static final int styleIndexH0 = 1;
    public static final int styleIndexH2 = 6;
    public static final int styleIndexH3 = 17;
    public static final int styleIndexH4 = 26;

    /**
     * The unsuffixed run restarts at 0 here. It climbed from 5 at styleIndexA to 11 at
     * styleIndexG, with no unsuffixed H, and from here it climbs to 17 at styleIndexZ.
     */
    public static final int styleIndexI = 0;
    public static final int styleIndexI1 = 0;
    public static final int styleIndexI2 = 9;
    public static final int styleIndexI3 = 18;
    public static final int styleIndexI4 = 27;

    public static final int styleIndexJ = 1;
    public static final int styleIndexJ0 = 0;
    public static final int styleIndexJ1 = 1;
    public static final int styleIndexJ2 = 10;
    public static final int styleIndexJ3 = 19;
    public static final int styleIndexJ4 = 28;

    public static final int styleIndexK = 2;
    public static final int styleIndexK0 = 1;
    public static final int styleIndexK1 = 2;
    public static final int styleIndexK3 = 20;
    public static final int styleIndexK4 = 29;

    public static final int styleIndexL = 3;
    public static final int styleIndexL0 = 2;
    public static final int styleIndexL1 = 3;
    public static final int styleIndexL2 = 0;
    public static final int styleIndexL3 = 21;
    public static final int styleIndexL4 = 30;

    public static final int styleIndexM = 4;
    public static final int styleIndexM1 = 4;
    public static final int styleIndexM2 = 2;
    public static final int styleIndexM3 = 22;
    public static final int styleIndexM4 = 31;

    public static final int styleIndexN = 5;
    public static final int styleIndexN0 = 0;
    public static final int styleIndexN1 = 5;
    public static final int styleIndexN2 = 3;
    public static final int styleIndexN3 = 23;
    public static final int styleIndexN4 = 32;

    public static final int styleIndexO = 6;
    public static final int styleIndexO0 = 1;
    public static final int styleIndexO1 = 6;
    public static final int styleIndexO2 = 4;
    public static final int styleIndexO3 = 24;
    public static final int styleIndexO4 = 33;

    public static final int styleIndexP = 7;
    public static final int styleIndexP1 = 7;
    public static final int styleIndexP2 = 5;
    /**
     * 25 is the last position of attrSetP3 and is also within attrSetH and attrSetG4; for example,
     * attrSetH[25] is 2130968853.
     */
    public static final int styleIndexP3 = 25;
    public static final int styleIndexP4 = 34;

    public static final int styleIndexQ = 8;
    public static final int styleIndexQ0 = 0;
    public static final int styleIndexQ1 = 8;
    public static final int styleIndexQ2 = 6;
    public static final int styleIndexQ4 = 35;

    public static final int styleIndexR = 9;
    public static final int styleIndexR1 = 9;
    public static final int styleIndexR2 = 7;
    /**
     * The 3-suffixed run drops from 25 at styleIndexP3 to 0 here, with no styleIndexQ3, and then
     * counts 0 to 8 through styleIndexZ3.
     */
    public static final int styleIndexR3 = 0;
    public static final int styleIndexR4 = 36;

    public static final int styleIndexS = 10;
    public static final int styleIndexS0 = 0;
    public static final int styleIndexS2 = 8;
    public static final int styleIndexS3 = 1;
    public static final int styleIndexS4 = 37;

    public static final int styleIndexT = 11;
    public static final int styleIndexT0 = 1;
    public static final int styleIndexT1 = 0;
    public static final int styleIndexT2 = 9;
    public static final int styleIndexT3 = 2;
    public static final int styleIndexT4 = 38;

    public static final int styleIndexU = 12;
    public static final int styleIndexU1 = 1;
    public static final int styleIndexU2 = 10;
    public static final int styleIndexU3 = 3;
    public static final int styleIndexU4 = 39;

    public static final int styleIndexV = 13;
    public static final int styleIndexV0 = 0;
    public static final int styleIndexV2 = 11;
    public static final int styleIndexV3 = 4;
    /**
     * 40 is in range only for attrSetH and attrSetG4.
     */
    public static final int styleIndexV4 = 40;

    public static final int styleIndexW = 14;
    public static final int styleIndexW0 = 1;
    public static final int styleIndexW1 = 0;
    public static final int styleIndexW2 = 12;
    public static final int styleIndexW3 = 5;
    /**
     * 41 is the last position of attrSetH, where the value is 2130969884.
     */
    public static final int styleIndexW4 = 41;

    public static final int styleIndexX = 15;
    public static final int styleIndexX0 = 2;
    public static final int styleIndexX1 = 1;
    public static final int styleIndexX2 = 13;
    public static final int styleIndexX3 = 6;
    /**
     * 42 is past the end of attrSetH, which leaves attrSetG4 as the only array that this constant
     * and every larger one below can index.
     */
    public static final int styleIndexX4 = 42;

    public static final int styleIndexY = 16;
    public static final int styleIndexY2 = 14;
    public static final int styleIndexY3 = 7;
    public static final int styleIndexY4 = 43;

    public static final int styleIndexZ = 17;
    public static final int styleIndexZ0 = 0;
    public static final int styleIndexZ1 = 0;
    public static final int styleIndexZ2 = 15;
    public static final int styleIndexZ3 = 8;
    public static final int styleIndexZ4 = 44;

    /**
     * The lowercase 0-suffixed constants pick up where styleIndexZ (17) stopped and count up to 41
     * at styleIndexLowerW0.
     */
    public static final int styleIndexLowerA0 = 18;
    public static final int styleIndexLowerA2 = 1;
    public static final int styleIndexLowerA3 = 16;
    /**
     * Shares the 4 suffix with styleIndexA4 (19) but holds 9; the lowercase 4-suffixed constants
     * form a separate run.
     */
    public static final int styleIndexLowerA4 = 9;
    public static final int styleIndexLowerA5 = 45;

    public static final int styleIndexLowerB = 0;
    public static final int styleIndexLowerB0 = 19;
    public static final int styleIndexLowerB1 = 0;
    public static final int styleIndexLowerB3 = 17;
    public static final int styleIndexLowerB4 = 10;
    public static final int styleIndexLowerB5 = 46;

    public static final int styleIndexLowerC = 1;
    public static final int styleIndexLowerC0 = 20;
    public static final int styleIndexLowerC1 = 1;
    public static final int styleIndexLowerC2 = 0;
    public static final int styleIndexLowerC3 = 18;
    public static final int styleIndexLowerC4 = 12;
    public static final int styleIndexLowerC5 = 47;

    public static final int styleIndexLowerD = 2;
    public static final int styleIndexLowerD0 = 21;
    public static final int styleIndexLowerD1 = 2;
    public static final int styleIndexLowerD2 = 1;
    public static final int styleIndexLowerD3 = 19;
    public static final int styleIndexLowerD4 = 14;
    public static final int styleIndexLowerD5 = 48;

    public static final int styleIndexLowerE = 3;
    public static final int styleIndexLowerE0 = 22;
    public static final int styleIndexLowerE1 = 3;
    public static final int styleIndexLowerE2 = 2;
    public static final int styleIndexLowerE3 = 20;
    public static final int styleIndexLowerE5 = 49;

    public static final int styleIndexLowerF = 4;
    public static final int styleIndexLowerF0 = 23;
    public static final int styleIndexLowerF1 = 4;
    public static final int styleIndexLowerF3 = 21;
    public static final int styleIndexLowerF4 = 0;
    public static final int styleIndexLowerF5 = 50;

    public static final int styleIndexLowerG = 5;
    public static final int styleIndexLowerG0 = 24;
    public static final int styleIndexLowerG1 = 5;
    public static final int styleIndexLowerG2 = 0;
    public static final int styleIndexLowerG5 = 51;

    public static final int styleIndexLowerH = 6;
    public static final int styleIndexLowerH0 = 25;
    public static final int styleIndexLowerH1 = 6;
    public static final int styleIndexLowerH2 = 1;
    public static final int styleIndexLowerH3 = 0;
    public static final int styleIndexLowerH4 = 0;
    public static final int styleIndexLowerH5 = 52;

    public static final int styleIndexLowerI = 7;
    public static final int styleIndexLowerI0 = 26;
    public static final int styleIndexLowerI1 = 7;
    public static final int styleIndexLowerI2 = 2;
    public static final int styleIndexLowerI3 = 1;
    public static final int styleIndexLowerI4 = 1;
    /**
     * Jumps from 52 at styleIndexLowerH5 to 55 here. No constant holds 53 or 54, which are the
     * positions of 2130969642 and 2130969645 in attrSetG4.
     */
    public static final int styleIndexLowerI5 = 55;

    public static final int styleIndexLowerJ0 = 27;
    public static final int styleIndexLowerJ1 = 8;
    public static final int styleIndexLowerJ3 = 2;
    public static final int styleIndexLowerJ4 = 2;
    public static final int styleIndexLowerJ5 = 56;

    public static final int styleIndexLowerK = 0;
    public static final int styleIndexLowerK0 = 28;
    public static final int styleIndexLowerK1 = 9;
    public static final int styleIndexLowerK2 = 0;
    public static final int styleIndexLowerK3 = 3;
    public static final int styleIndexLowerK4 = 3;
    public static final int styleIndexLowerK5 = 57;

    public static final int styleIndexLowerL = 1;
    public static final int styleIndexLowerL0 = 29;
    public static final int styleIndexLowerL1 = 10;
    public static final int styleIndexLowerL3 = 4;
    public static final int styleIndexLowerL4 = 4;
    public static final int styleIndexLowerL5 = 58;

    public static final int styleIndexLowerM0 = 30;
    public static final int styleIndexLowerM1 = 11;
    public static final int styleIndexLowerM2 = 0;
    public static final int styleIndexLowerM3 = 5;
    public static final int styleIndexLowerM4 = 5;
    public static final int styleIndexLowerM5 = 59;

    public static final int styleIndexLowerN = 0;
    public static final int styleIndexLowerN0 = 31;
    public static final int styleIndexLowerN1 = 12;
    public static final int styleIndexLowerN3 = 6;
    public static final int styleIndexLowerN4 = 6;
    public static final int styleIndexLowerN5 = 60;

    public static final int styleIndexLowerO = 1;
    public static final int styleIndexLowerO0 = 32;
    public static final int styleIndexLowerO1 = 13;
    public static final int styleIndexLowerO2 = 0;
    public static final int styleIndexLowerO3 = 7;
    public static final int styleIndexLowerO4 = 7;
    public static final int styleIndexLowerO5 = 61;

    public static final int styleIndexLowerP = 2;
    public static final int styleIndexLowerP0 = 33;
    public static final int styleIndexLowerP1 = 14;
    public static final int styleIndexLowerP4 = 8;
    public static final int styleIndexLowerP5 = 62;

    public static final int styleIndexLowerQ = 3;
    public static final int styleIndexLowerQ0 = 34;
    public static final int styleIndexLowerQ1 = 15;
    public static final int styleIndexLowerQ2 = 0;
    public static final int styleIndexLowerQ3 = 0;
    public static final int styleIndexLowerQ4 = 9;

    public static final int styleIndexLowerR = 4;
    public static final int styleIndexLowerR0 = 35;
    public static final int styleIndexLowerR1 = 16;
    public static final int styleIndexLowerR2 = 1;
    public static final int styleIndexLowerR3 = 1;
    public static final int styleIndexLowerR4 = 10;
    /**
     * The lowercase 5-suffixed run restarts at 0 here, so that suffix covers positions 45 to 62 as
     * well as small positions.
     */
    public static final int styleIndexLowerR5 = 0;

    public static final int styleIndexLowerS = 5;
    public static final int styleIndexLowerS0 = 36;
    /**
     * The lowercase 1-suffixed run goes from 16 at styleIndexLowerR1 to 19 here, with no 17 or 18.
     */
    public static final int styleIndexLowerS1 = 19;
    public static final int styleIndexLowerS2 = 2;
    public static final int styleIndexLowerS3 = 2;
    public static final int styleIndexLowerS4 = 11;
    public static final int styleIndexLowerS5 = 1;

    public static final int styleIndexLowerT = 6;
    public static final int styleIndexLowerT0 = 37;
    public static final int styleIndexLowerT1 = 20;
    public static final int styleIndexLowerT2 = 3;
    public static final int styleIndexLowerT3 = 3;
    public static final int styleIndexLowerT4 = 12;
    public static final int styleIndexLowerT5 = 2;

    /**
     * Follows 37 at styleIndexLowerT0 with 39; within this run no constant holds 38.
     */
    public static final int styleIndexLowerU0 = 39;
    public static final int styleIndexLowerU2 = 4;
    public static final int styleIndexLowerU3 = 4;
    public static final int styleIndexLowerU4 = 13;

    public static final int styleIndexLowerV = 0;
    public static final int styleIndexLowerV0 = 40;
    public static final int styleIndexLowerV1 = 0;
    public static final int styleIndexLowerV2 = 5;
    public static final int styleIndexLowerV3 = 5;
    public static final int styleIndexLowerV4 = 14;
    /**
     * The 5-suffixed values restart at 0 a second time. They repeat the 0, 1, 2 of
     * styleIndexLowerR5 to styleIndexLowerT5 and then go on to 4.
     */
    public static final int styleIndexLowerV5 = 0;

    public static final int styleIndexLowerW = 1;
    public static final int styleIndexLowerW0 = 41;
    public static final int styleIndexLowerW1 = 1;
    public static final int styleIndexLowerW2 = 6;
    public static final int styleIndexLowerW3 = 6;
    public static final int styleIndexLowerW4 = 15;
    public static final int styleIndexLowerW5 = 1;

    public static final int styleIndexLowerX = 2;
    public static final int styleIndexLowerX1 = 2;
    public static final int styleIndexLowerX2 = 7;
    public static final int styleIndexLowerX3 = 7;
    public static final int styleIndexLowerX4 = 16;
    public static final int styleIndexLowerX5 = 2;

    public static final int styleIndexLowerY = 3;
    /**
     * The 0-suffixed run restarts at 0 after reaching 41 at styleIndexLowerW0.
     */
    public static final int styleIndexLowerY0 = 0;
    public static final int styleIndexLowerY2 = 8;
    public static final int styleIndexLowerY3 = 8;
    public static final int styleIndexLowerY4 = 17;
    public static final int styleIndexLowerY5 = 3;

    public static final int styleIndexLowerZ = 4;
    public static final int styleIndexLowerZ0 = 1;
    public static final int styleIndexLowerZ1 = 1;
    public static final int styleIndexLowerZ2 = 9;
    public static final int styleIndexLowerZ3 = 9;
    public static final int styleIndexLowerZ4 = 18;
    /**
     * The last constant. A position of 4 is valid in the sixteen arrays with at least five
     * entries, from attrSetLowerA through attrSetU5, and out of range in the nineteen shorter
     * ones.
     */
    public static final int styleIndexLowerZ5 = 4;
}
