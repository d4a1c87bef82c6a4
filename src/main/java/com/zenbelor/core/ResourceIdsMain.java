/*
 * Defines 466 public int constants in nine runs, one for no suffix and one for each suffix 0
 * through 7. Each run pairs a lowercase-letter group with an uppercase-letter group. No two
 * constants share a value. Read run by run, lowercase group first and then uppercase group, the
 * values rise strictly from 2131427381 to 2131429225. Many numbers inside that span are skipped,
 * so no constant can be reached from another by adding a fixed step. The class holds no methods
 * and no state beyond these fields.
 */
package com.zenbelor.core;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java still supplies
 * a public no-argument one, but an instance carries nothing because every field is static. Each
 * initializer is a constant expression, so the value is copied into each class compiled against
 * it. Editing a number here therefore changes only code compiled afterwards; classes built earlier
 * keep the old literal until they are recompiled too.
 */
public final class ResourceIdsMain {
    /**
     * resIdA through resIdZ rise in letter order from 2131427459 to 2131427507, but not in steps
     * of one. resIdF is 2131427464 and resIdG is 2131427468, so 2131427465 through 2131427467
     * belong to no constant in this class. Adding 1 to a constant therefore does not in general
     * give the next letter's constant.
     */
    public static final int resIdA = 2131427459;
    public static final int resIdB = 2131427460;
    public static final int resIdC = 2131427461;
    public static final int resIdD = 2131427462;
    public static final int resIdE = 2131427463;
    public static final int resIdF = 2131427464;
    public static final int resIdG = 2131427468;
    public static final int resIdH = 2131427469;
    public static final int resIdI = 2131427470;
    public static final int resIdJ = 2131427471;
    public static final int resIdK = 2131427473;
    public static final int resIdL = 2131427474;
    public static final int resIdM = 2131427475;
    public static final int resIdN = 2131427476;
    public static final int resIdO = 2131427480;
    public static final int resIdP = 2131427482;
    public static final int resIdQ = 2131427489;
    public static final int resIdR = 2131427490;
    public static final int resIdS = 2131427491;
    public static final int resIdT = 2131427492;
    public static final int resIdU = 2131427493;
    public static final int resIdV = 2131427495;
    public static final int resIdW = 2131427497;
    public static final int resIdX = 2131427498;
    public static final int resIdY = 2131427504;
    public static final int resIdZ = 2131427507;
    /**
     * This lowercase group sits entirely below the uppercase group of its run. resIdLowerA, at
     * 2131427381, is the smallest value in the class, and resIdLowerZ, at 2131427457, is two below
     * resIdA. Its first four letters are consecutive, 2131427381 to 2131427384, and then
     * resIdLowerE jumps to 2131427400.
     */
    public static final int resIdLowerA = 2131427381;
    public static final int resIdLowerB = 2131427382;
    public static final int resIdLowerC = 2131427383;
    public static final int resIdLowerD = 2131427384;
    public static final int resIdLowerE = 2131427400;
    public static final int resIdLowerF = 2131427407;
    public static final int resIdLowerG = 2131427408;
    public static final int resIdLowerH = 2131427410;
    public static final int resIdLowerI = 2131427411;
    public static final int resIdLowerJ = 2131427412;
    public static final int resIdLowerK = 2131427413;
    public static final int resIdLowerL = 2131427414;
    public static final int resIdLowerM = 2131427417;
    public static final int resIdLowerN = 2131427418;
    public static final int resIdLowerO = 2131427419;
    public static final int resIdLowerP = 2131427429;
    public static final int resIdLowerQ = 2131427430;
    public static final int resIdLowerR = 2131427433;
    public static final int resIdLowerS = 2131427434;
    public static final int resIdLowerT = 2131427435;
    public static final int resIdLowerU = 2131427437;
    public static final int resIdLowerV = 2131427438;
    public static final int resIdLowerW = 2131427441;
    public static final int resIdLowerX = 2131427442;
    public static final int resIdLowerY = 2131427443;
    public static final int resIdLowerZ = 2131427457;

    /**
     * The uppercase group of run 0 spans 2131427668 to 2131427720. resIdA0 through resIdF0 are
     * consecutive. resIdN0 through resIdY0 are twelve consecutive values, 2131427704 to
     * 2131427715, and resIdZ0 sits five higher at 2131427720.
     */
    public static final int resIdA0 = 2131427668;
    public static final int resIdB0 = 2131427669;
    public static final int resIdC0 = 2131427670;
    public static final int resIdD0 = 2131427671;
    public static final int resIdE0 = 2131427672;
    public static final int resIdF0 = 2131427673;
    public static final int resIdG0 = 2131427676;
    public static final int resIdH0 = 2131427678;
    public static final int resIdI0 = 2131427681;
    public static final int resIdJ0 = 2131427687;
    public static final int resIdK0 = 2131427694;
    public static final int resIdL0 = 2131427699;
    public static final int resIdM0 = 2131427702;
    public static final int resIdN0 = 2131427704;
    public static final int resIdO0 = 2131427705;
    public static final int resIdP0 = 2131427706;
    public static final int resIdQ0 = 2131427707;
    public static final int resIdR0 = 2131427708;
    public static final int resIdS0 = 2131427709;
    public static final int resIdT0 = 2131427710;
    public static final int resIdU0 = 2131427711;
    public static final int resIdV0 = 2131427712;
    public static final int resIdW0 = 2131427713;
    public static final int resIdX0 = 2131427714;
    public static final int resIdY0 = 2131427715;
    public static final int resIdZ0 = 2131427720;
    /**
     * This lowercase group starts at 2131427511, four above resIdZ at 2131427507. It ends at
     * resIdLowerZ0 = 2131427667, exactly one below resIdA0, so the two groups of run 0 meet with
     * no gap. Its widest step runs from resIdLowerD0 (2131427527) to resIdLowerE0 (2131427571), 44
     * apart.
     */
    public static final int resIdLowerA0 = 2131427511;
    public static final int resIdLowerB0 = 2131427517;
    public static final int resIdLowerC0 = 2131427522;
    public static final int resIdLowerD0 = 2131427527;
    public static final int resIdLowerE0 = 2131427571;
    public static final int resIdLowerF0 = 2131427573;
    public static final int resIdLowerG0 = 2131427575;
    public static final int resIdLowerH0 = 2131427577;
    public static final int resIdLowerI0 = 2131427597;
    public static final int resIdLowerJ0 = 2131427611;
    public static final int resIdLowerK0 = 2131427621;
    public static final int resIdLowerL0 = 2131427624;
    public static final int resIdLowerM0 = 2131427625;
    public static final int resIdLowerN0 = 2131427633;
    public static final int resIdLowerO0 = 2131427635;
    public static final int resIdLowerP0 = 2131427636;
    public static final int resIdLowerQ0 = 2131427639;
    public static final int resIdLowerR0 = 2131427640;
    public static final int resIdLowerS0 = 2131427641;
    public static final int resIdLowerT0 = 2131427642;
    public static final int resIdLowerU0 = 2131427643;
    public static final int resIdLowerV0 = 2131427645;
    public static final int resIdLowerW0 = 2131427646;
    public static final int resIdLowerX0 = 2131427665;
    public static final int resIdLowerY0 = 2131427666;
    public static final int resIdLowerZ0 = 2131427667;

    /**
     * The uppercase values of run 1 go from 2131427822 to 2131427950, directly after resIdLowerZ1
     * (2131427821). Spacing is uneven. The widest step is resIdU1 to resIdV1, 18 apart (2131427916
     * to 2131427934), while resIdX1, resIdY1 and resIdZ1 are consecutive.
     */
    public static final int resIdA1 = 2131427822;
    public static final int resIdB1 = 2131427824;
    public static final int resIdC1 = 2131427826;
    public static final int resIdD1 = 2131427828;
    public static final int resIdE1 = 2131427834;
    public static final int resIdF1 = 2131427840;
    public static final int resIdG1 = 2131427841;
    public static final int resIdH1 = 2131427842;
    public static final int resIdI1 = 2131427843;
    public static final int resIdJ1 = 2131427858;
    public static final int resIdK1 = 2131427861;
    public static final int resIdL1 = 2131427862;
    public static final int resIdM1 = 2131427868;
    public static final int resIdN1 = 2131427869;
    public static final int resIdO1 = 2131427880;
    public static final int resIdP1 = 2131427881;
    public static final int resIdQ1 = 2131427884;
    public static final int resIdR1 = 2131427899;
    public static final int resIdS1 = 2131427900;
    public static final int resIdT1 = 2131427903;
    public static final int resIdU1 = 2131427916;
    public static final int resIdV1 = 2131427934;
    public static final int resIdW1 = 2131427944;
    public static final int resIdX1 = 2131427948;
    public static final int resIdY1 = 2131427949;
    public static final int resIdZ1 = 2131427950;
    /**
     * Run 1 begins at resIdLowerA1 = 2131427732, twelve above resIdZ0 (2131427720). resIdLowerK1
     * through resIdLowerO1 take the five consecutive values 2131427773 to 2131427777. Elsewhere
     * the gaps vary, so the letters say nothing about the distance between two values.
     */
    public static final int resIdLowerA1 = 2131427732;
    public static final int resIdLowerB1 = 2131427734;
    public static final int resIdLowerC1 = 2131427738;
    public static final int resIdLowerD1 = 2131427740;
    public static final int resIdLowerE1 = 2131427747;
    public static final int resIdLowerF1 = 2131427748;
    public static final int resIdLowerG1 = 2131427750;
    public static final int resIdLowerH1 = 2131427754;
    public static final int resIdLowerI1 = 2131427762;
    public static final int resIdLowerJ1 = 2131427763;
    public static final int resIdLowerK1 = 2131427773;
    public static final int resIdLowerL1 = 2131427774;
    public static final int resIdLowerM1 = 2131427775;
    public static final int resIdLowerN1 = 2131427776;
    public static final int resIdLowerO1 = 2131427777;
    public static final int resIdLowerP1 = 2131427779;
    public static final int resIdLowerQ1 = 2131427781;
    public static final int resIdLowerR1 = 2131427783;
    public static final int resIdLowerS1 = 2131427784;
    public static final int resIdLowerT1 = 2131427787;
    public static final int resIdLowerU1 = 2131427788;
    public static final int resIdLowerV1 = 2131427800;
    public static final int resIdLowerW1 = 2131427810;
    public static final int resIdLowerX1 = 2131427817;
    public static final int resIdLowerY1 = 2131427819;
    public static final int resIdLowerZ1 = 2131427821;

    /**
     * The uppercase group of run 2 spans 2131428067 to 2131428134 and starts one above
     * resIdLowerZ2 (2131428066). Its widest step is resIdX2 to resIdY2, from 2131428112 to
     * 2131428133, a gap of 21.
     */
    public static final int resIdA2 = 2131428067;
    public static final int resIdB2 = 2131428068;
    public static final int resIdC2 = 2131428069;
    public static final int resIdD2 = 2131428070;
    public static final int resIdE2 = 2131428072;
    public static final int resIdF2 = 2131428073;
    public static final int resIdG2 = 2131428074;
    public static final int resIdH2 = 2131428076;
    public static final int resIdI2 = 2131428077;
    public static final int resIdJ2 = 2131428078;
    public static final int resIdK2 = 2131428079;
    public static final int resIdL2 = 2131428082;
    public static final int resIdM2 = 2131428083;
    public static final int resIdN2 = 2131428084;
    public static final int resIdO2 = 2131428085;
    public static final int resIdP2 = 2131428089;
    public static final int resIdQ2 = 2131428090;
    public static final int resIdR2 = 2131428091;
    public static final int resIdS2 = 2131428092;
    public static final int resIdT2 = 2131428100;
    public static final int resIdU2 = 2131428106;
    public static final int resIdV2 = 2131428107;
    public static final int resIdW2 = 2131428110;
    public static final int resIdX2 = 2131428112;
    public static final int resIdY2 = 2131428133;
    public static final int resIdZ2 = 2131428134;
    /**
     * The lowercase group of run 2 starts at 2131427968, eighteen above resIdZ1 (2131427950).
     * Inside it, resIdLowerK2 (2131427999) is followed by resIdLowerL2 (2131428000). Even the
     * largest value in the class, 2131429225, is below Integer.MAX_VALUE (2147483647), so no
     * constant is negative and plain int comparison keeps their order.
     */
    public static final int resIdLowerA2 = 2131427968;
    public static final int resIdLowerB2 = 2131427973;
    public static final int resIdLowerC2 = 2131427974;
    public static final int resIdLowerD2 = 2131427976;
    public static final int resIdLowerE2 = 2131427984;
    public static final int resIdLowerF2 = 2131427985;
    public static final int resIdLowerG2 = 2131427986;
    public static final int resIdLowerH2 = 2131427988;
    public static final int resIdLowerI2 = 2131427996;
    public static final int resIdLowerJ2 = 2131427998;
    public static final int resIdLowerK2 = 2131427999;
    public static final int resIdLowerL2 = 2131428000;
    public static final int resIdLowerM2 = 2131428001;
    public static final int resIdLowerN2 = 2131428003;
    public static final int resIdLowerO2 = 2131428004;
    public static final int resIdLowerP2 = 2131428006;
    public static final int resIdLowerQ2 = 2131428007;
    public static final int resIdLowerR2 = 2131428008;
    public static final int resIdLowerS2 = 2131428009;
    public static final int resIdLowerT2 = 2131428010;
    public static final int resIdLowerU2 = 2131428035;
    public static final int resIdLowerV2 = 2131428036;
    public static final int resIdLowerW2 = 2131428037;
    public static final int resIdLowerX2 = 2131428062;
    public static final int resIdLowerY2 = 2131428064;
    public static final int resIdLowerZ2 = 2131428066;

    /**
     * The uppercase constants of run 3 go from 2131428364 to 2131428539, just above resIdLowerZ3
     * (2131428362), leaving 2131428363 unnamed. The step from resIdW3 (2131428442) to resIdX3
     * (2131428529) is 87, the largest jump inside any uppercase group. resIdO3 through resIdU3 are
     * seven consecutive values.
     */
    public static final int resIdA3 = 2131428364;
    public static final int resIdB3 = 2131428365;
    public static final int resIdC3 = 2131428366;
    public static final int resIdD3 = 2131428371;
    public static final int resIdE3 = 2131428373;
    public static final int resIdF3 = 2131428377;
    public static final int resIdG3 = 2131428403;
    public static final int resIdH3 = 2131428404;
    public static final int resIdI3 = 2131428406;
    public static final int resIdJ3 = 2131428407;
    public static final int resIdK3 = 2131428408;
    public static final int resIdL3 = 2131428409;
    public static final int resIdM3 = 2131428415;
    public static final int resIdN3 = 2131428417;
    public static final int resIdO3 = 2131428426;
    public static final int resIdP3 = 2131428427;
    public static final int resIdQ3 = 2131428428;
    public static final int resIdR3 = 2131428429;
    public static final int resIdS3 = 2131428430;
    public static final int resIdT3 = 2131428431;
    public static final int resIdU3 = 2131428432;
    public static final int resIdV3 = 2131428439;
    public static final int resIdW3 = 2131428442;
    public static final int resIdX3 = 2131428529;
    public static final int resIdY3 = 2131428530;
    public static final int resIdZ3 = 2131428539;
    /**
     * The lowercase group of run 3 begins at 2131428135, one above resIdZ2 (2131428134), so runs 2
     * and 3 meet with no gap. It holds the widest step in the class: resIdLowerN3 is 2131428177
     * and resIdLowerO3 is 2131428328, 151 apart. After that, resIdLowerQ3 through resIdLowerY3 are
     * nine consecutive values.
     */
    public static final int resIdLowerA3 = 2131428135;
    public static final int resIdLowerB3 = 2131428138;
    public static final int resIdLowerC3 = 2131428139;
    public static final int resIdLowerD3 = 2131428144;
    public static final int resIdLowerE3 = 2131428146;
    public static final int resIdLowerF3 = 2131428149;
    public static final int resIdLowerG3 = 2131428160;
    public static final int resIdLowerH3 = 2131428162;
    public static final int resIdLowerI3 = 2131428166;
    public static final int resIdLowerJ3 = 2131428172;
    public static final int resIdLowerK3 = 2131428173;
    public static final int resIdLowerL3 = 2131428175;
    public static final int resIdLowerM3 = 2131428176;
    public static final int resIdLowerN3 = 2131428177;
    public static final int resIdLowerO3 = 2131428328;
    public static final int resIdLowerP3 = 2131428329;
    public static final int resIdLowerQ3 = 2131428334;
    public static final int resIdLowerR3 = 2131428335;
    public static final int resIdLowerS3 = 2131428336;
    public static final int resIdLowerT3 = 2131428337;
    public static final int resIdLowerU3 = 2131428338;
    public static final int resIdLowerV3 = 2131428339;
    public static final int resIdLowerW3 = 2131428340;
    public static final int resIdLowerX3 = 2131428341;
    public static final int resIdLowerY3 = 2131428342;
    public static final int resIdLowerZ3 = 2131428362;

    /**
     * The uppercase group of run 4 spans 2131428653 to 2131428726, starting one above resIdLowerZ4
     * (2131428652). resIdB4 through resIdH4 are seven consecutive values from 2131428658. resIdN4
     * through resIdR4 are five more, starting at 2131428678.
     */
    public static final int resIdA4 = 2131428653;
    public static final int resIdB4 = 2131428658;
    public static final int resIdC4 = 2131428659;
    public static final int resIdD4 = 2131428660;
    public static final int resIdE4 = 2131428661;
    public static final int resIdF4 = 2131428662;
    public static final int resIdG4 = 2131428663;
    public static final int resIdH4 = 2131428664;
    public static final int resIdI4 = 2131428666;
    public static final int resIdJ4 = 2131428667;
    public static final int resIdK4 = 2131428668;
    public static final int resIdL4 = 2131428674;
    public static final int resIdM4 = 2131428676;
    public static final int resIdN4 = 2131428678;
    public static final int resIdO4 = 2131428679;
    public static final int resIdP4 = 2131428680;
    public static final int resIdQ4 = 2131428681;
    public static final int resIdR4 = 2131428682;
    public static final int resIdS4 = 2131428689;
    public static final int resIdT4 = 2131428692;
    public static final int resIdU4 = 2131428703;
    public static final int resIdV4 = 2131428708;
    public static final int resIdW4 = 2131428721;
    public static final int resIdX4 = 2131428724;
    public static final int resIdY4 = 2131428725;
    public static final int resIdZ4 = 2131428726;
    /**
     * The lowercase group of run 4 opens at 2131428545, six above resIdZ3 (2131428539).
     * resIdLowerQ4 through resIdLowerX4 hold eight consecutive values, 2131428635 to 2131428642.
     * resIdLowerY4 and resIdLowerZ4 close the group, nine higher.
     */
    public static final int resIdLowerA4 = 2131428545;
    public static final int resIdLowerB4 = 2131428547;
    public static final int resIdLowerC4 = 2131428557;
    public static final int resIdLowerD4 = 2131428583;
    public static final int resIdLowerE4 = 2131428586;
    public static final int resIdLowerF4 = 2131428587;
    public static final int resIdLowerG4 = 2131428588;
    public static final int resIdLowerH4 = 2131428589;
    public static final int resIdLowerI4 = 2131428590;
    public static final int resIdLowerJ4 = 2131428593;
    public static final int resIdLowerK4 = 2131428595;
    public static final int resIdLowerL4 = 2131428603;
    public static final int resIdLowerM4 = 2131428608;
    public static final int resIdLowerN4 = 2131428621;
    public static final int resIdLowerO4 = 2131428627;
    public static final int resIdLowerP4 = 2131428628;
    public static final int resIdLowerQ4 = 2131428635;
    public static final int resIdLowerR4 = 2131428636;
    public static final int resIdLowerS4 = 2131428637;
    public static final int resIdLowerT4 = 2131428638;
    public static final int resIdLowerU4 = 2131428639;
    public static final int resIdLowerV4 = 2131428640;
    public static final int resIdLowerW4 = 2131428641;
    public static final int resIdLowerX4 = 2131428642;
    public static final int resIdLowerY4 = 2131428651;
    public static final int resIdLowerZ4 = 2131428652;

    /**
     * The uppercase group of run 5 goes from 2131428760 to 2131428855, starting one above
     * resIdLowerZ5 (2131428759). resIdA5 through resIdE5 are consecutive, and resIdZ5 sits one
     * below resIdLowerA6 (2131428856), so runs 5 and 6 also meet with no gap.
     */
    public static final int resIdA5 = 2131428760;
    public static final int resIdB5 = 2131428761;
    public static final int resIdC5 = 2131428762;
    public static final int resIdD5 = 2131428763;
    public static final int resIdE5 = 2131428764;
    public static final int resIdF5 = 2131428766;
    public static final int resIdG5 = 2131428772;
    public static final int resIdH5 = 2131428775;
    public static final int resIdI5 = 2131428781;
    public static final int resIdJ5 = 2131428788;
    public static final int resIdK5 = 2131428798;
    public static final int resIdL5 = 2131428800;
    public static final int resIdM5 = 2131428801;
    public static final int resIdN5 = 2131428802;
    public static final int resIdO5 = 2131428805;
    public static final int resIdP5 = 2131428808;
    public static final int resIdQ5 = 2131428809;
    public static final int resIdR5 = 2131428810;
    public static final int resIdS5 = 2131428821;
    public static final int resIdT5 = 2131428834;
    public static final int resIdU5 = 2131428843;
    public static final int resIdV5 = 2131428846;
    public static final int resIdW5 = 2131428851;
    public static final int resIdX5 = 2131428852;
    public static final int resIdY5 = 2131428854;
    public static final int resIdZ5 = 2131428855;
    /**
     * The lowercase group of run 5 covers the narrowest span of any group: its 26 constants fall
     * within the 32 values from 2131428728 to 2131428759. Six values in that span are unnamed:
     * 2131428731, 2131428734, 2131428738, 2131428748, 2131428755 and 2131428758. The group starts
     * two above resIdZ4 (2131428726).
     */
    public static final int resIdLowerA5 = 2131428728;
    public static final int resIdLowerB5 = 2131428729;
    public static final int resIdLowerC5 = 2131428730;
    public static final int resIdLowerD5 = 2131428732;
    public static final int resIdLowerE5 = 2131428733;
    public static final int resIdLowerF5 = 2131428735;
    public static final int resIdLowerG5 = 2131428736;
    public static final int resIdLowerH5 = 2131428737;
    public static final int resIdLowerI5 = 2131428739;
    public static final int resIdLowerJ5 = 2131428740;
    public static final int resIdLowerK5 = 2131428741;
    public static final int resIdLowerL5 = 2131428742;
    public static final int resIdLowerM5 = 2131428743;
    public static final int resIdLowerN5 = 2131428744;
    public static final int resIdLowerO5 = 2131428745;
    public static final int resIdLowerP5 = 2131428746;
    public static final int resIdLowerQ5 = 2131428747;
    public static final int resIdLowerR5 = 2131428749;
    public static final int resIdLowerS5 = 2131428750;
    public static final int resIdLowerT5 = 2131428751;
    public static final int resIdLowerU5 = 2131428752;
    public static final int resIdLowerV5 = 2131428753;
    public static final int resIdLowerW5 = 2131428754;
    public static final int resIdLowerX5 = 2131428756;
    public static final int resIdLowerY5 = 2131428757;
    public static final int resIdLowerZ5 = 2131428759;

    /**
     * The uppercase values of run 6 rise from 2131428974 to 2131429062, starting one above
     * resIdLowerZ6 (2131428973). resIdA6 through resIdH6 are eight consecutive values. resIdU6
     * through resIdZ6 are six more, reached by a step of 25 from resIdT6 (2131429032).
     */
    public static final int resIdA6 = 2131428974;
    public static final int resIdB6 = 2131428975;
    public static final int resIdC6 = 2131428976;
    public static final int resIdD6 = 2131428977;
    public static final int resIdE6 = 2131428978;
    public static final int resIdF6 = 2131428979;
    public static final int resIdG6 = 2131428980;
    public static final int resIdH6 = 2131428981;
    public static final int resIdI6 = 2131428984;
    public static final int resIdJ6 = 2131428994;
    public static final int resIdK6 = 2131428997;
    public static final int resIdL6 = 2131428998;
    public static final int resIdM6 = 2131429000;
    public static final int resIdN6 = 2131429003;
    public static final int resIdO6 = 2131429019;
    public static final int resIdP6 = 2131429020;
    public static final int resIdQ6 = 2131429021;
    public static final int resIdR6 = 2131429029;
    public static final int resIdS6 = 2131429031;
    public static final int resIdT6 = 2131429032;
    public static final int resIdU6 = 2131429057;
    public static final int resIdV6 = 2131429058;
    public static final int resIdW6 = 2131429059;
    public static final int resIdX6 = 2131429060;
    public static final int resIdY6 = 2131429061;
    public static final int resIdZ6 = 2131429062;
    /**
     * The lowercase group of run 6 starts at 2131428856, directly after resIdZ5. resIdLowerC6
     * through resIdLowerP6 are fourteen consecutive values, 2131428861 to 2131428874, the longest
     * run of consecutive values in the class.
     */
    public static final int resIdLowerA6 = 2131428856;
    public static final int resIdLowerB6 = 2131428859;
    public static final int resIdLowerC6 = 2131428861;
    public static final int resIdLowerD6 = 2131428862;
    public static final int resIdLowerE6 = 2131428863;
    public static final int resIdLowerF6 = 2131428864;
    public static final int resIdLowerG6 = 2131428865;
    public static final int resIdLowerH6 = 2131428866;
    public static final int resIdLowerI6 = 2131428867;
    public static final int resIdLowerJ6 = 2131428868;
    public static final int resIdLowerK6 = 2131428869;
    public static final int resIdLowerL6 = 2131428870;
    public static final int resIdLowerM6 = 2131428871;
    public static final int resIdLowerN6 = 2131428872;
    public static final int resIdLowerO6 = 2131428873;
    public static final int resIdLowerP6 = 2131428874;
    public static final int resIdLowerQ6 = 2131428877;
    public static final int resIdLowerR6 = 2131428880;
    public static final int resIdLowerS6 = 2131428881;
    public static final int resIdLowerT6 = 2131428889;
    public static final int resIdLowerU6 = 2131428905;
    public static final int resIdLowerV6 = 2131428944;
    public static final int resIdLowerW6 = 2131428945;
    public static final int resIdLowerX6 = 2131428955;
    public static final int resIdLowerY6 = 2131428956;
    public static final int resIdLowerZ6 = 2131428973;

    /**
     * The uppercase group of run 7 stops at resIdX7; there is no resIdY7 or resIdZ7, so it has 24
     * constants where every other group has 26. resIdX7 = 2131429225 is the largest value in the
     * class. The group begins at 2131429155, five above resIdLowerZ7 (2131429150), and resIdH7
     * through resIdN7 are seven consecutive values.
     */
    public static final int resIdA7 = 2131429155;
    public static final int resIdB7 = 2131429156;
    public static final int resIdC7 = 2131429158;
    public static final int resIdD7 = 2131429166;
    public static final int resIdE7 = 2131429168;
    public static final int resIdF7 = 2131429169;
    public static final int resIdG7 = 2131429175;
    public static final int resIdH7 = 2131429184;
    public static final int resIdI7 = 2131429185;
    public static final int resIdJ7 = 2131429186;
    public static final int resIdK7 = 2131429187;
    public static final int resIdL7 = 2131429188;
    public static final int resIdM7 = 2131429189;
    public static final int resIdN7 = 2131429190;
    public static final int resIdO7 = 2131429197;
    public static final int resIdP7 = 2131429199;
    public static final int resIdQ7 = 2131429201;
    public static final int resIdR7 = 2131429203;
    public static final int resIdS7 = 2131429204;
    public static final int resIdT7 = 2131429206;
    public static final int resIdU7 = 2131429207;
    public static final int resIdV7 = 2131429223;
    public static final int resIdW7 = 2131429224;
    public static final int resIdX7 = 2131429225;
    /**
     * The last lowercase group starts at 2131429066, four above resIdZ6 (2131429062). It ends with
     * resIdLowerW7 through resIdLowerZ7, four consecutive values from 2131429147 to 2131429150. A
     * new constant meant to keep the rising order of the runs must be larger than resIdX7.
     */
    public static final int resIdLowerA7 = 2131429066;
    public static final int resIdLowerB7 = 2131429068;
    public static final int resIdLowerC7 = 2131429069;
    public static final int resIdLowerD7 = 2131429073;
    public static final int resIdLowerE7 = 2131429074;
    public static final int resIdLowerF7 = 2131429075;
    public static final int resIdLowerG7 = 2131429080;
    public static final int resIdLowerH7 = 2131429090;
    public static final int resIdLowerI7 = 2131429096;
    public static final int resIdLowerJ7 = 2131429097;
    public static final int resIdLowerK7 = 2131429098;
    public static final int resIdLowerL7 = 2131429102;
    public static final int resIdLowerM7 = 2131429107;
    public static final int resIdLowerN7 = 2131429113;
    public static final int resIdLowerO7 = 2131429114;
    public static final int resIdLowerP7 = 2131429115;
    public static final int resIdLowerQ7 = 2131429116;
    public static final int resIdLowerR7 = 2131429118;
    public static final int resIdLowerS7 = 2131429119;
    public static final int resIdLowerT7 = 2131429122;
    public static final int resIdLowerU7 = 2131429123;
    public static final int resIdLowerV7 = 2131429126;
    public static final int resIdLowerW7 = 2131429147;
    public static final int resIdLowerX7 = 2131429148;
    public static final int resIdLowerY7 = 2131429149;
    public static final int resIdLowerZ7 = 2131429150;
}
