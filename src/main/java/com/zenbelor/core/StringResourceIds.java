/*
 * Defines 371 int constants and no methods, grouped by a letter plus an optional digit suffix:
 * each uppercase letter has a bare name and suffixes 0 to 5, lowercase a to g have a bare name and
 * 0 to 6, and h to z have a bare name and 0 to 5. Across the whole table the values rise strictly
 * in one tier order, so no two fields share a value. All are compile-time constants, so code that
 * reads one gets the number copied in when it is compiled and must be rebuilt to see a changed
 * value.
 */
package com.zenbelor.core;

/**
 * Final with only static fields, so it cannot be subclassed, and an instance made through the
 * default constructor carries no data.
 */
public final class StringResourceIds {
    /**
     * Values run in tiers: bare lowercase, bare uppercase, lowercase suffix 0, uppercase suffix 0,
     * then alternating up to lowercase suffix 6, each tier rising from a to z or A to Z; at this
     * join stringz is 2132017381 and stringA is 2132017382.
     */
    public static final int stringA = 2132017382;
    /**
     * Opens the uppercase suffix-0 tier, four above stringz0 at 2132017588; a value placed here
     * below that would break the strict rise across tiers.
     */
    public static final int stringA0 = 2132017592;
    public static final int stringA1 = 2132017701;
    /**
     * The uppercase suffix-2 tier spans 2132017796 here to 2132018099 at stringZ2, and its widest
     * step is 187, from stringJ2 at 2132017855 to stringK2 at 2132018042.
     */
    public static final int stringA2 = 2132017796;
    /**
     * Starts the uppercase suffix-3 tier 14 above stringz3 at 2132018262, which closes the
     * lowercase suffix-3 tier.
     */
    public static final int stringA3 = 2132018276;
    public static final int stringA4 = 2132018424;
    public static final int stringA5 = 2132018602;
    /**
     * Each B field sits just above its A counterpart: one higher for the bare name and suffixes 0
     * to 4 (2132017383 against 2132017382), but two higher for suffix 5 (2132018604 against
     * 2132018602).
     */
    public static final int stringB = 2132017383;
    public static final int stringB0 = 2132017593;
    public static final int stringB1 = 2132017702;
    public static final int stringB2 = 2132017797;
    public static final int stringB3 = 2132018277;
    public static final int stringB4 = 2132018425;
    public static final int stringB5 = 2132018604;
    /**
     * Steps between letters are uneven: stringC is one above stringB, yet stringC0 is four above
     * stringB0 and stringC3 is 61 above stringB3 (2132018338 against 2132018277).
     */
    public static final int stringC = 2132017384;
    public static final int stringC0 = 2132017597;
    public static final int stringC1 = 2132017703;
    public static final int stringC2 = 2132017799;
    public static final int stringC3 = 2132018338;
    public static final int stringC4 = 2132018427;
    public static final int stringC5 = 2132018606;
    /**
     * stringD2 at 2132017843 is 44 above stringC2, the largest step in the uppercase suffix-2 tier
     * before the jump to stringK2.
     */
    public static final int stringD = 2132017385;
    public static final int stringD0 = 2132017602;
    public static final int stringD1 = 2132017704;
    public static final int stringD2 = 2132017843;
    /**
     * From here to stringY3 the suffix-3 values climb mostly by one, 2132018345 up to 2132018368,
     * with steps of two only at stringG3 and stringK3, then stringZ3 jumps five.
     */
    public static final int stringD3 = 2132018345;
    public static final int stringD4 = 2132018430;
    public static final int stringD5 = 2132018607;
    /**
     * The bare names stringA to stringI are nine consecutive values, 2132017382 through
     * 2132017390; stringJ then jumps 18 to 2132017408.
     */
    public static final int stringE = 2132017386;
    public static final int stringE0 = 2132017616;
    public static final int stringE1 = 2132017705;
    public static final int stringE2 = 2132017844;
    public static final int stringE3 = 2132018346;
    public static final int stringE4 = 2132018431;
    public static final int stringE5 = 2132018608;
    public static final int stringF = 2132017387;
    /**
     * stringF0 to stringZ0 are consecutive, 2132017641 to 2132017661, and the run carries on
     * through stringa1 to stringz1 up to 2132017687, 47 values without a gap.
     */
    public static final int stringF0 = 2132017641;
    public static final int stringF1 = 2132017724;
    public static final int stringF2 = 2132017849;
    public static final int stringF3 = 2132018347;
    public static final int stringF4 = 2132018436;
    public static final int stringF5 = 2132018609;
    public static final int stringG = 2132017388;
    public static final int stringG0 = 2132017642;
    public static final int stringG1 = 2132017725;
    public static final int stringG2 = 2132017851;
    public static final int stringG3 = 2132018349;
    public static final int stringG4 = 2132018437;
    public static final int stringG5 = 2132018610;
    public static final int stringH = 2132017389;
    public static final int stringH0 = 2132017643;
    public static final int stringH1 = 2132017726;
    public static final int stringH2 = 2132017853;
    public static final int stringH3 = 2132018350;
    public static final int stringH4 = 2132018438;
    public static final int stringH5 = 2132018613;
    public static final int stringI = 2132017390;
    public static final int stringI0 = 2132017644;
    public static final int stringI1 = 2132017730;
    public static final int stringI2 = 2132017854;
    public static final int stringI3 = 2132018351;
    /**
     * stringI4 at 2132018469 is 31 above stringH4 at 2132018438, splitting the uppercase suffix-4
     * tier into two dense runs.
     */
    public static final int stringI4 = 2132018469;
    public static final int stringI5 = 2132018615;
    /**
     * Bare J is 2132017408, 18 above stringI, ending the unbroken run of bare uppercase values
     * that began at stringA.
     */
    public static final int stringJ = 2132017408;
    public static final int stringJ0 = 2132017645;
    public static final int stringJ1 = 2132017731;
    public static final int stringJ2 = 2132017855;
    public static final int stringJ3 = 2132018352;
    public static final int stringJ4 = 2132018470;
    public static final int stringJ5 = 2132018616;
    public static final int stringK = 2132017409;
    public static final int stringK0 = 2132017646;
    public static final int stringK1 = 2132017732;
    public static final int stringK2 = 2132018042;
    public static final int stringK3 = 2132018354;
    public static final int stringK4 = 2132018471;
    /**
     * stringK5 at 2132018629 is 13 above stringJ5 at 2132018616, one of several gaps in the
     * uppercase suffix-5 tier.
     */
    public static final int stringK5 = 2132018629;
    /**
     * Bare L is 2132017434, 25 above stringK at 2132017409.
     */
    public static final int stringL = 2132017434;
    public static final int stringL0 = 2132017647;
    public static final int stringL1 = 2132017733;
    public static final int stringL2 = 2132018043;
    public static final int stringL3 = 2132018355;
    public static final int stringL4 = 2132018472;
    public static final int stringL5 = 2132018632;
    /**
     * Bare M is 2132017484, 50 above stringL; after it stringN and stringO follow at one-step
     * intervals.
     */
    public static final int stringM = 2132017484;
    public static final int stringM0 = 2132017648;
    public static final int stringM1 = 2132017736;
    public static final int stringM2 = 2132018045;
    public static final int stringM3 = 2132018356;
    public static final int stringM4 = 2132018473;
    public static final int stringM5 = 2132018634;
    public static final int stringN = 2132017485;
    public static final int stringN0 = 2132017649;
    public static final int stringN1 = 2132017737;
    public static final int stringN2 = 2132018046;
    public static final int stringN3 = 2132018357;
    public static final int stringN4 = 2132018475;
    /**
     * stringN5 to stringQ5 run consecutively, 2132018644 to 2132018647, before stringR5 steps
     * three to 2132018650.
     */
    public static final int stringN5 = 2132018644;
    public static final int stringO = 2132017486;
    public static final int stringO0 = 2132017650;
    public static final int stringO1 = 2132017738;
    public static final int stringO2 = 2132018047;
    public static final int stringO3 = 2132018358;
    public static final int stringO4 = 2132018476;
    public static final int stringO5 = 2132018645;
    public static final int stringP = 2132017489;
    public static final int stringP0 = 2132017651;
    public static final int stringP1 = 2132017740;
    public static final int stringP2 = 2132018048;
    public static final int stringP3 = 2132018359;
    public static final int stringP4 = 2132018477;
    public static final int stringP5 = 2132018646;
    public static final int stringQ = 2132017490;
    public static final int stringQ0 = 2132017652;
    public static final int stringQ1 = 2132017741;
    public static final int stringQ2 = 2132018049;
    public static final int stringQ3 = 2132018360;
    public static final int stringQ4 = 2132018478;
    public static final int stringQ5 = 2132018647;
    /**
     * Bare R is 2132017505, 15 above stringQ at 2132017490; from here to stringZ the bare values
     * rise by one or two.
     */
    public static final int stringR = 2132017505;
    public static final int stringR0 = 2132017653;
    public static final int stringR1 = 2132017744;
    public static final int stringR2 = 2132018050;
    public static final int stringR3 = 2132018361;
    public static final int stringR4 = 2132018479;
    public static final int stringR5 = 2132018650;
    public static final int stringS = 2132017506;
    public static final int stringS0 = 2132017654;
    public static final int stringS1 = 2132017745;
    public static final int stringS2 = 2132018051;
    public static final int stringS3 = 2132018362;
    public static final int stringS4 = 2132018480;
    public static final int stringS5 = 2132018657;
    public static final int stringT = 2132017508;
    public static final int stringT0 = 2132017655;
    public static final int stringT1 = 2132017746;
    public static final int stringT2 = 2132018053;
    public static final int stringT3 = 2132018363;
    /**
     * stringT4 at 2132018488 is eight above stringS4 at 2132018480, the widest step in the tier
     * after the jump at stringI4.
     */
    public static final int stringT4 = 2132018488;
    public static final int stringT5 = 2132018658;
    public static final int stringU = 2132017509;
    public static final int stringU0 = 2132017656;
    public static final int stringU1 = 2132017747;
    public static final int stringU2 = 2132018054;
    public static final int stringU3 = 2132018364;
    public static final int stringU4 = 2132018489;
    public static final int stringU5 = 2132018659;
    public static final int stringV = 2132017510;
    public static final int stringV0 = 2132017657;
    /**
     * stringV1 at 2132017750 is three above stringU1 at 2132017747; stringW1 to stringZ1 then rise
     * by one each.
     */
    public static final int stringV1 = 2132017750;
    public static final int stringV2 = 2132018056;
    public static final int stringV3 = 2132018365;
    public static final int stringV4 = 2132018493;
    public static final int stringV5 = 2132018660;
    public static final int stringW = 2132017511;
    public static final int stringW0 = 2132017658;
    public static final int stringW1 = 2132017751;
    public static final int stringW2 = 2132018064;
    public static final int stringW3 = 2132018366;
    public static final int stringW4 = 2132018494;
    public static final int stringW5 = 2132018661;
    public static final int stringX = 2132017512;
    public static final int stringX0 = 2132017659;
    public static final int stringX1 = 2132017752;
    public static final int stringX2 = 2132018065;
    public static final int stringX3 = 2132018367;
    public static final int stringX4 = 2132018495;
    /**
     * stringX5 at 2132018666 is five above stringW5; stringY5 follows at one above it, and
     * stringZ5 jumps 26.
     */
    public static final int stringX5 = 2132018666;
    public static final int stringY = 2132017513;
    public static final int stringY0 = 2132017660;
    public static final int stringY1 = 2132017753;
    /**
     * stringY2 at 2132018098 is 33 above stringX2 at 2132018065, and stringZ2 is one above it.
     */
    public static final int stringY2 = 2132018098;
    public static final int stringY3 = 2132018368;
    public static final int stringY4 = 2132018496;
    public static final int stringY5 = 2132018667;
    /**
     * Closes the bare uppercase tier at 2132017514; the next value in the table is stringa0 at
     * 2132017515.
     */
    public static final int stringZ = 2132017514;
    public static final int stringZ0 = 2132017661;
    public static final int stringZ1 = 2132017754;
    public static final int stringZ2 = 2132018099;
    public static final int stringZ3 = 2132018373;
    public static final int stringZ4 = 2132018497;
    /**
     * stringZ5 at 2132018693 is followed only by the lowercase suffix-6 tier, which starts one
     * above it at stringa6.
     */
    public static final int stringZ5 = 2132018693;
    /**
     * The smallest value in the table, 2132017342; bare a to l rise by one each up to 2132017353.
     */
    public static final int stringa = 2132017342;
    public static final int stringa0 = 2132017515;
    public static final int stringa1 = 2132017662;
    public static final int stringa2 = 2132017755;
    public static final int stringa3 = 2132018101;
    public static final int stringa4 = 2132018379;
    public static final int stringa5 = 2132018498;
    /**
     * Only the a to g groups have a suffix-6 field, so this last tier holds seven values, from
     * 2132018694 here to 2132018705 at stringg6, the table's largest.
     */
    public static final int stringa6 = 2132018694;
    public static final int stringb = 2132017343;
    public static final int stringb0 = 2132017516;
    public static final int stringb1 = 2132017663;
    public static final int stringb2 = 2132017756;
    public static final int stringb3 = 2132018102;
    public static final int stringb4 = 2132018380;
    /**
     * stringb5 at 2132018503 is five above stringa5 at 2132018498, which opens the lowercase
     * suffix-5 tier just above stringZ4 at 2132018497.
     */
    public static final int stringb5 = 2132018503;
    public static final int stringb6 = 2132018697;
    public static final int stringc = 2132017344;
    public static final int stringc0 = 2132017517;
    public static final int stringc1 = 2132017664;
    public static final int stringc2 = 2132017757;
    public static final int stringc3 = 2132018105;
    public static final int stringc4 = 2132018385;
    public static final int stringc5 = 2132018509;
    public static final int stringc6 = 2132018699;
    public static final int stringd = 2132017345;
    public static final int stringd0 = 2132017518;
    public static final int stringd1 = 2132017665;
    public static final int stringd2 = 2132017759;
    public static final int stringd3 = 2132018106;
    public static final int stringd4 = 2132018386;
    /**
     * stringc5 to stringe5 are 2132018509, 2132018510 and 2132018511, so steps in this tier range
     * from one up to the wider gaps further on.
     */
    public static final int stringd5 = 2132018510;
    public static final int stringd6 = 2132018701;
    public static final int stringe = 2132017346;
    public static final int stringe0 = 2132017519;
    public static final int stringe1 = 2132017666;
    public static final int stringe2 = 2132017760;
    public static final int stringe3 = 2132018107;
    public static final int stringe4 = 2132018387;
    public static final int stringe5 = 2132018511;
    public static final int stringe6 = 2132018702;
    public static final int stringf = 2132017347;
    public static final int stringf0 = 2132017524;
    public static final int stringf1 = 2132017667;
    public static final int stringf2 = 2132017761;
    public static final int stringf3 = 2132018108;
    public static final int stringf4 = 2132018388;
    public static final int stringf5 = 2132018514;
    public static final int stringf6 = 2132018703;
    public static final int stringg = 2132017348;
    public static final int stringg0 = 2132017525;
    public static final int stringg1 = 2132017668;
    public static final int stringg2 = 2132017762;
    public static final int stringg3 = 2132018109;
    public static final int stringg4 = 2132018389;
    public static final int stringg5 = 2132018517;
    public static final int stringg6 = 2132018705;
    /**
     * From h onward the lowercase groups stop at suffix 5, so this group's last value is stringh5
     * at 2132018521.
     */
    public static final int stringh = 2132017349;
    public static final int stringh0 = 2132017541;
    public static final int stringh1 = 2132017669;
    public static final int stringh2 = 2132017766;
    public static final int stringh3 = 2132018110;
    public static final int stringh4 = 2132018390;
    public static final int stringh5 = 2132018521;
    public static final int stringi = 2132017350;
    /**
     * stringi0 at 2132017543 is two above stringh0 at 2132017541, which itself is 16 above
     * stringg0.
     */
    public static final int stringi0 = 2132017543;
    public static final int stringi1 = 2132017670;
    public static final int stringi2 = 2132017767;
    public static final int stringi3 = 2132018116;
    public static final int stringi4 = 2132018395;
    public static final int stringi5 = 2132018523;
    public static final int stringj = 2132017351;
    public static final int stringj0 = 2132017545;
    public static final int stringj1 = 2132017671;
    public static final int stringj2 = 2132017769;
    public static final int stringj3 = 2132018125;
    public static final int stringj4 = 2132018397;
    public static final int stringj5 = 2132018525;
    public static final int stringk = 2132017352;
    public static final int stringk0 = 2132017546;
    public static final int stringk1 = 2132017672;
    public static final int stringk2 = 2132017771;
    public static final int stringk3 = 2132018126;
    public static final int stringk4 = 2132018398;
    public static final int stringk5 = 2132018526;
    public static final int stringl = 2132017353;
    public static final int stringl0 = 2132017550;
    public static final int stringl1 = 2132017673;
    public static final int stringl2 = 2132017772;
    public static final int stringl3 = 2132018127;
    public static final int stringl4 = 2132018399;
    /**
     * stringl5 at 2132018560 is 34 above stringk5 at 2132018526, the widest step in the lowercase
     * suffix-5 tier; stringm5 to stringq5 then rise by one each.
     */
    public static final int stringl5 = 2132018560;
    public static final int stringm = 2132017355;
    public static final int stringm0 = 2132017551;
    public static final int stringm1 = 2132017674;
    public static final int stringm2 = 2132017773;
    public static final int stringm3 = 2132018128;
    public static final int stringm4 = 2132018400;
    public static final int stringm5 = 2132018561;
    /**
     * Bare n is 2132017360, five above stringm; the bare lowercase values then jump again at
     * stringq to 2132017369.
     */
    public static final int stringn = 2132017360;
    public static final int stringn0 = 2132017552;
    public static final int stringn1 = 2132017675;
    public static final int stringn2 = 2132017774;
    public static final int stringn3 = 2132018130;
    public static final int stringn4 = 2132018404;
    public static final int stringn5 = 2132018562;
    public static final int stringo = 2132017361;
    public static final int stringo0 = 2132017553;
    public static final int stringo1 = 2132017676;
    public static final int stringo2 = 2132017775;
    public static final int stringo3 = 2132018131;
    public static final int stringo4 = 2132018405;
    public static final int stringo5 = 2132018563;
    public static final int stringp = 2132017362;
    public static final int stringp0 = 2132017554;
    public static final int stringp1 = 2132017677;
    public static final int stringp2 = 2132017776;
    public static final int stringp3 = 2132018135;
    public static final int stringp4 = 2132018406;
    public static final int stringp5 = 2132018564;
    public static final int stringq = 2132017369;
    public static final int stringq0 = 2132017555;
    public static final int stringq1 = 2132017678;
    public static final int stringq2 = 2132017777;
    public static final int stringq3 = 2132018136;
    public static final int stringq4 = 2132018407;
    public static final int stringq5 = 2132018565;
    public static final int stringr = 2132017370;
    public static final int stringr0 = 2132017556;
    public static final int stringr1 = 2132017679;
    public static final int stringr2 = 2132017780;
    public static final int stringr3 = 2132018137;
    public static final int stringr4 = 2132018408;
    public static final int stringr5 = 2132018568;
    /**
     * The s group's bare field is named strings with no extra letter, and its suffixed fields
     * strings0 to strings5 follow the same pattern as the other groups.
     */
    public static final int strings = 2132017372;
    public static final int strings0 = 2132017558;
    public static final int strings1 = 2132017680;
    public static final int strings2 = 2132017782;
    public static final int strings3 = 2132018138;
    public static final int strings4 = 2132018414;
    public static final int strings5 = 2132018573;
    public static final int stringt = 2132017373;
    public static final int stringt0 = 2132017569;
    public static final int stringt1 = 2132017681;
    public static final int stringt2 = 2132017786;
    public static final int stringt3 = 2132018148;
    public static final int stringt4 = 2132018416;
    public static final int stringt5 = 2132018577;
    public static final int stringu = 2132017375;
    public static final int stringu0 = 2132017570;
    public static final int stringu1 = 2132017682;
    public static final int stringu2 = 2132017787;
    /**
     * stringu3 at 2132018213 is 65 above stringt3 at 2132018148, the widest step in the lowercase
     * suffix-3 tier.
     */
    public static final int stringu3 = 2132018213;
    public static final int stringu4 = 2132018417;
    public static final int stringu5 = 2132018579;
    public static final int stringv = 2132017376;
    public static final int stringv0 = 2132017571;
    public static final int stringv1 = 2132017683;
    public static final int stringv2 = 2132017789;
    public static final int stringv3 = 2132018224;
    public static final int stringv4 = 2132018418;
    public static final int stringv5 = 2132018584;
    public static final int stringw = 2132017378;
    public static final int stringw0 = 2132017575;
    public static final int stringw1 = 2132017684;
    public static final int stringw2 = 2132017790;
    public static final int stringw3 = 2132018233;
    public static final int stringw4 = 2132018420;
    public static final int stringw5 = 2132018585;
    public static final int stringx = 2132017379;
    public static final int stringx0 = 2132017576;
    public static final int stringx1 = 2132017685;
    public static final int stringx2 = 2132017791;
    public static final int stringx3 = 2132018234;
    public static final int stringx4 = 2132018421;
    public static final int stringx5 = 2132018587;
    public static final int stringy = 2132017380;
    public static final int stringy0 = 2132017582;
    public static final int stringy1 = 2132017686;
    public static final int stringy2 = 2132017792;
    /**
     * stringy3 at 2132018260 is 26 above stringx3, and stringz3 follows two above it to close the
     * tier.
     */
    public static final int stringy3 = 2132018260;
    public static final int stringy4 = 2132018422;
    public static final int stringy5 = 2132018594;
    /**
     * Each z field closes a lowercase tier and is followed by the A field of the same suffix:
     * stringz at 2132017381 is one below stringA.
     */
    public static final int stringz = 2132017381;
    public static final int stringz0 = 2132017588;
    public static final int stringz1 = 2132017687;
    public static final int stringz2 = 2132017795;
    public static final int stringz3 = 2132018262;
    public static final int stringz4 = 2132018423;
    /**
     * The last line of the table, but not its largest value: stringA5 at 2132018602 comes next in
     * value, four above this one.
     */
    public static final int stringz5 = 2132018598;
}
