/*
 * Holds the program's resource identifiers as plain static state: 214 int fields and 87 int
 * arrays, all public and static, in an abstract class with no methods. Nothing here computes
 * anything; every value comes from a literal when the class initializes, and fields without an
 * initializer start at 0. Other code reads the fields directly by name, and because none is final,
 * any code can also overwrite them. The arrays hold much larger values than the fields. Each array
 * is in ascending order, and several arrays share values or repeat one another.
 */
package app.resources;

/**
 * Declared abstract and given only static members, so the class can't be instantiated with new,
 * and everything is reached through the class name. No field is final, so none is a compile-time
 * constant. Other classes read the current value at run time instead of a copy inlined when they
 * were compiled. The first such read triggers class initialization, which runs every initializer
 * below in textual order.
 */
public abstract class ResourceIds {
    /**
     * Values in these int fields run from 0 to 49 and repeat freely. For example, 33 is stored
     * both here and in resId184, and 1 appears in many fields. A value alone therefore never tells
     * which field it came from; code that must tell fields apart has to go by the field, not by
     * comparing values.
     */
    public static int resId001 = 33;
    /**
     * No initializer: Java gives a static int field the default 0 at class initialization, so this
     * reads as 0 until some code assigns it. The same holds for each of the 23 bare fields in this
     * list, such as resId013, resId070 and resId209, so all of them compare equal to one another.
     */
    public static int resId002;
    public static int resId003 = 4;
    public static int resId004 = 42;
    public static int resId005 = 34;
    /**
     * Because these fields are not final, they can't appear as case labels in a switch statement,
     * which needs constant expressions. Comparisons against them must use if/else, and they see
     * whatever value the field holds at that moment.
     */
    public static int resId006 = 1;
    public static int resId007 = 5;
    public static int resId008 = 45;
    public static int resId009 = 35;
    public static int resId010 = 6;
    public static int resId011 = 46;
    public static int resId012 = 37;
    public static int resId013;
    public static int resId014 = 7;
    public static int resId015 = 47;
    public static int resId016 = 38;
    public static int resId017 = 1;
    /**
     * 49, held here, is the largest value in any int field of this class; the fields after it stay
     * between 0 and 41.
     */
    public static int resId018 = 8;
    public static int resId019 = 48;
    public static int resId020 = 39;
    public static int resId021 = 9;
    public static int resId022 = 49;
    /**
     * resId023 to resId025 are three consecutive bare fields, so all three read as 0, equal to
     * each other and to every other uninitialized field.
     */
    public static int resId023;
    public static int resId024;
    public static int resId025;
    public static int resId026 = 10;
    public static int resId027 = 1;
    public static int resId028;
    public static int resId029 = 1;
    public static int resId030 = 1;
    public static int resId031 = 12;
    public static int resId032;
    public static int resId033 = 2;
    public static int resId034 = 1;
    public static int resId035 = 2;
    public static int resId036 = 2;
    public static int resId037 = 14;
    public static int resId038 = 1;
    public static int resId039 = 3;
    public static int resId040 = 2;
    public static int resId041 = 3;
    public static int resId042 = 2;
    public static int resId043 = 4;
    public static int resId044 = 3;
    public static int resId045 = 4;
    public static int resId046;
    public static int resId047 = 5;
    public static int resId048 = 4;
    public static int resId049 = 5;
    public static int resId050 = 1;
    public static int resId051 = 6;
    public static int resId052 = 5;
    public static int resId053 = 6;
    public static int resId054 = 2;
    public static int resId055 = 7;
    /**
     * Neighbouring fields don't follow one rule. Here 7 follows 2, and a few lines on 10 sits
     * beside 5, so a field's value can't be worked out from the fields around it.
     */
    public static int resId056 = 7;
    public static int resId057 = 3;
    public static int resId058 = 8;
    public static int resId059 = 8;
    public static int resId060 = 4;
    public static int resId061 = 9;
    public static int resId062 = 9;
    public static int resId063 = 5;
    public static int resId064 = 10;
    public static int resId065 = 6;
    public static int resId066 = 11;
    public static int resId067 = 7;
    public static int resId068 = 12;
    public static int resId069 = 8;
    public static int resId070;
    public static int resId071 = 13;
    public static int resId072;
    public static int resId073 = 9;
    public static int resId074 = 1;
    public static int resId075 = 14;
    public static int resId076 = 10;
    public static int resId077 = 2;
    public static int resId078 = 15;
    public static int resId079 = 11;
    public static int resId080 = 3;
    public static int resId081;
    /**
     * A write to any of these fields, for example resId086 = 3, changes the value every later
     * reader sees, because readers fetch the field each time rather than keeping their own copy.
     */
    public static int resId082 = 18;
    public static int resId083;
    public static int resId084 = 12;
    public static int resId085 = 4;
    public static int resId086 = 1;
    public static int resId087 = 19;
    public static int resId088 = 1;
    public static int resId089 = 13;
    public static int resId090 = 5;
    public static int resId091 = 2;
    public static int resId092 = 14;
    public static int resId093 = 6;
    public static int resId094;
    public static int resId095 = 3;
    public static int resId096 = 15;
    public static int resId097 = 7;
    public static int resId098 = 1;
    public static int resId099 = 1;
    public static int resId100 = 4;
    public static int resId101 = 16;
    public static int resId102 = 8;
    public static int resId103 = 2;
    public static int resId104 = 2;
    public static int resId105 = 5;
    public static int resId106 = 17;
    public static int resId107 = 9;
    public static int resId108 = 3;
    public static int resId109 = 3;
    public static int resId110 = 6;
    public static int resId111 = 18;
    public static int resId112 = 10;
    public static int resId113 = 4;
    public static int resId114 = 4;
    public static int resId115 = 7;
    public static int resId116 = 19;
    public static int resId117 = 11;
    public static int resId118 = 5;
    public static int resId119 = 5;
    public static int resId120 = 8;
    public static int resId121 = 20;
    public static int resId122 = 12;
    public static int resId123 = 6;
    public static int resId124 = 6;
    public static int resId125 = 9;
    public static int resId126 = 21;
    public static int resId127 = 13;
    public static int resId128 = 7;
    public static int resId129 = 7;
    public static int resId130 = 22;
    public static int resId131 = 14;
    public static int resId132 = 8;
    public static int resId133 = 8;
    public static int resId134 = 23;
    public static int resId135 = 15;
    public static int resId136 = 9;
    /**
     * Another field with no initializer, so it reads as 0. A reader can't tell this default 0
     * apart from a field explicitly set to 0 later.
     */
    public static int resId137;
    public static int resId138 = 24;
    public static int resId139 = 16;
    public static int resId140 = 10;
    public static int resId141;
    public static int resId142 = 1;
    public static int resId143 = 25;
    public static int resId144 = 17;
    public static int resId145 = 11;
    public static int resId146 = 1;
    public static int resId147 = 2;
    public static int resId148 = 26;
    public static int resId149;
    public static int resId150 = 18;
    public static int resId151 = 14;
    public static int resId152 = 2;
    public static int resId153 = 3;
    public static int resId154 = 27;
    public static int resId155 = 1;
    public static int resId156 = 19;
    public static int resId157 = 15;
    public static int resId158 = 3;
    public static int resId159 = 4;
    public static int resId160 = 28;
    public static int resId161 = 2;
    public static int resId162 = 20;
    public static int resId163 = 4;
    public static int resId164 = 5;
    public static int resId165 = 29;
    public static int resId166 = 3;
    public static int resId167 = 21;
    public static int resId168;
    public static int resId169 = 5;
    public static int resId170 = 30;
    public static int resId171 = 4;
    public static int resId172 = 22;
    public static int resId173 = 6;
    public static int resId174 = 31;
    public static int resId175 = 5;
    public static int resId176 = 23;
    public static int resId177;
    public static int resId178 = 7;
    public static int resId179 = 32;
    public static int resId180 = 6;
    public static int resId181 = 24;
    public static int resId182 = 1;
    public static int resId183 = 8;
    public static int resId184 = 33;
    public static int resId185 = 7;
    public static int resId186 = 25;
    public static int resId187 = 9;
    public static int resId188 = 34;
    public static int resId189 = 26;
    public static int resId190 = 35;
    public static int resId191 = 27;
    public static int resId192 = 36;
    public static int resId193;
    /**
     * Declaration order is not value order. This field holds 1 right after resId197 holds 37, and
     * the next field jumps back to 29.
     */
    public static int resId194 = 28;
    public static int resId195;
    public static int resId196;
    public static int resId197 = 37;
    public static int resId198 = 1;
    public static int resId199 = 29;
    public static int resId200 = 1;
    public static int resId201 = 1;
    public static int resId202;
    public static int resId203 = 38;
    public static int resId204 = 30;
    public static int resId205 = 2;
    public static int resId206 = 1;
    public static int resId207 = 39;
    public static int resId208 = 31;
    public static int resId209;
    public static int resId210 = 2;
    public static int resId211 = 40;
    public static int resId212 = 32;
    public static int resId213 = 3;
    public static int resId214 = 41;

    // Resources Styleables
    public static int[] styleable01 = {
            2130968638,
            2130968645,
            2130968646,
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130968821,
            2130968838,
            2130968839,
            2130968860,
            2130968923,
            2130968929,
            2130968935,
            2130968936,
            2130968938,
            2130968951,
            2130968966,
            2130969023,
            2130969061,
            2130969085,
            2130969104,
            2130969105,
            2130969176,
            2130969179,
            2130969258,
            2130969268,
    };

    /**
     * One element, at index 0, so any larger index throws ArrayIndexOutOfBoundsException. The same
     * value also opens styleable32 and styleable45, but each of those is a separate array object.
     */
    public static int[] styleable02 = {
            16842931,
    };

    /**
     * Its one value is also the first entry of styleable24. The arrays are distinct objects, so
     * writing into one leaves the other unchanged.
     */
    public static int[] styleable03 = {
            16843071,
    };

    /**
     * Length zero: a loop over it runs no iterations, and any indexed read throws
     * ArrayIndexOutOfBoundsException. Unlike a null field, it can be handed to code that reads
     * .length without a null check.
     */
    public static int[] styleable04 = new int[0];

    /**
     * Like every array in this class, its entries are strictly ascending, which lets
     * java.util.Arrays.binarySearch locate a value. Searching these six for 2130968923 returns 3.
     * Searching for an absent value returns -(insertion point) - 1, for example -3 for 2130968700,
     * which would fall between indices 1 and 2.
     */
    public static int[] styleable05 = {
            2130968638,
            2130968645,
            2130968745,
            2130968923,
            2130969179,
            2130969268,
    };

    /**
     * Two entries, at indices 0 and 1. Both values also occur in other arrays, but not as a pair
     * in the same positions.
     */
    public static int[] styleable06 = {
            2130968881,
            2130968952,
    };

    /**
     * An entry's index follows from the sort: 2130969011 sits at index 3 because exactly three
     * smaller values come before it. Inserting a value keeps the order only if it goes into its
     * sorted slot, and that moves every later entry up by one. Any index stored elsewhere for
     * those entries would then point at a different value.
     */
    public static int[] styleable07 = {
            16842994,
            2130968686,
            2130968687,
            2130969011,
            2130969012,
            2130969058,
            2130969143,
            2130969145,
    };

    /**
     * Holds the same six values, in the same order, as styleable74, but as a separate array.
     * Writing an element of one leaves the other as it was. The check styleable08 == styleable74
     * is false, while java.util.Arrays.equals on the two is true.
     */
    public static int[] styleable08 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
    };

    public static int[] styleable09 = {
            16842960,
            16843161,
    };

    /**
     * Its first value, 16843161, is also the only entry of styleable75 and the last entry of
     * styleable09. A value read from these arrays therefore doesn't show which array it came from.
     */
    public static int[] styleable10 = {
            16843161,
            16843849,
            16843850,
            16843851,
    };

    /**
     * Eight entries, the first three in the smaller range and the last five in the larger one. The
     * ascending order keeps all smaller values ahead of the larger ones.
     */
    public static int[] styleable11 = {
            16842964,
            16843919,
            16844096,
            2130968860,
            2130968882,
            2130969003,
            2130969004,
            2130969170,
    };

    /**
     * The four entries skip 2130969166 between indices 1 and 2. Adjacent positions don't mean
     * adjacent values, so no entry can be computed from its neighbour.
     */
    public static int[] styleable12 = {
            2130969164,
            2130969165,
            2130969167,
            2130969168,
    };

    public static int[] styleable13 = {
            2130969001,
            2130969002,
    };

    public static int[] styleable14 = {
            16843033,
            2130969156,
            2130969256,
            2130969257,
    };

    public static int[] styleable15 = {
            16843074,
            2130969253,
            2130969254,
            2130969255,
    };

    /**
     * Seven entries, all in the smaller range. Its first value, 16842804, also opens styleable17,
     * styleable25, styleable58 and styleable82.
     */
    public static int[] styleable16 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
    };

    /**
     * Twenty-one entries, at indices 0 to 20. Only index 0 holds a value from the smaller range,
     * and the other twenty are all larger.
     */
    public static int[] styleable17 = {
            16842804,
            2130968633,
            2130968634,
            2130968635,
            2130968636,
            2130968637,
            2130968843,
            2130968844,
            2130968845,
            2130968846,
            2130968848,
            2130968849,
            2130968850,
            2130968851,
            2130968904,
            2130968907,
            2130968916,
            2130968986,
            2130969005,
            2130969218,
            2130969245,
    };

    /**
     * The largest array here, with 127 entries at indices 0 to 126. A linear scan can take up to
     * 127 comparisons per lookup, while a binary search, which the ascending order allows, needs
     * at most 7 because 2^7 = 128.
     */
    public static int[] styleable18 = {
            16842839,
            16842926,
            2130968576,
            2130968577,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968590,
            2130968591,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968612,
            2130968617,
            2130968618,
            2130968619,
            2130968620,
            2130968632,
            2130968664,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130968683,
            2130968689,
            2130968690,
            2130968709,
            2130968716,
            2130968751,
            2130968752,
            2130968753,
            2130968754,
            2130968755,
            2130968756,
            2130968757,
            2130968764,
            2130968765,
            2130968772,
            2130968787,
            2130968829,
            2130968834,
            2130968835,
            2130968840,
            2130968842,
            2130968853,
            2130968854,
            2130968856,
            2130968857,
            2130968859,
            2130968935,
            2130968950,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969020,
            2130969021,
            2130969074,
            2130969075,
            2130969076,
            2130969084,
            2130969086,
            2130969109,
            2130969111,
            2130969112,
            2130969113,
            2130969124,
            2130969127,
            2130969129,
            2130969130,
            2130969153,
            2130969154,
            2130969188,
            2130969229,
            2130969231,
            2130969232,
            2130969233,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969241,
            2130969242,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969290,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
    };

    public static int[] styleable19 = {
            2130968639,
            2130968649,
            2130968651,
            2130969050,
            2130969065,
    };

    /**
     * Shares its first two values, 2130968647 and 2130968860, at the same indices 0 and 1 with
     * styleable21.
     */
    public static int[] styleable20 = {
            2130968647,
            2130968860,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130968896,
            2130968930,
    };

    public static int[] styleable21 = {
            2130968647,
            2130968860,
            2130968958,
            2130968961,
            2130968963,
            2130968964,
            2130968967,
            2130968979,
            2130968980,
            2130968981,
            2130968985,
            2130969055,
    };

    /**
     * The pair 2130969131, 2130969134 ends this array and makes up all of styleable56. The same
     * pair also appears in styleable25, styleable36, styleable49, styleable53 and styleable81,
     * each time as a separate copy in its own array.
     */
    public static int[] styleable22 = {
            16843840,
            2130968647,
            2130968655,
            2130968656,
            2130968657,
            2130968658,
            2130968660,
            2130968661,
            2130968662,
            2130969131,
            2130969134,
    };

    public static int[] styleable23 = {
            2130968624,
    };

    /**
     * Thirteen entries. Its first value matches the single entry of styleable03, and its second
     * value, 16843072, also appears in styleable83.
     */
    public static int[] styleable24 = {
            16843071,
            16843072,
            2130968700,
            2130968701,
            2130968702,
            2130968704,
            2130968705,
            2130968706,
            2130968781,
            2130968782,
            2130968783,
            2130968784,
            2130968785,
    };

    /**
     * Forty entries, at indices 0 to 39. The six values from the smaller range take indices 0 to
     * 5, so the first larger value is at index 6.
     */
    public static int[] styleable25 = {
            16842804,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968712,
            2130968713,
            2130968715,
            2130968717,
            2130968718,
            2130968719,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968732,
            2130968733,
            2130968734,
            2130968736,
            2130968738,
            2130968739,
            2130968740,
            2130968741,
            2130968742,
            2130968743,
            2130968744,
            2130968872,
            2130968928,
            2130968939,
            2130968944,
            2130969117,
            2130969131,
            2130969134,
            2130969140,
            2130969243,
            2130969246,
    };

    public static int[] styleable26 = {
            2130968711,
            2130968728,
            2130968729,
            2130968730,
            2130969146,
            2130969148,
    };

    /**
     * Sixteen entries, with seven consecutive values, 2130968883 to 2130968889, at indices 3 to 9.
     */
    public static int[] styleable27 = {
            2130968748,
            2130968749,
            2130968786,
            2130968883,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130968889,
            2130969119,
            2130969121,
            2130969171,
            2130969258,
            2130969259,
            2130969269,
    };

    public static int[] styleable28 = {
            2130968996,
            2130968997,
    };

    /**
     * Three smaller values, at indices 0 to 2, followed by two larger ones. Its first value,
     * 16843173, also opens styleable43.
     */
    public static int[] styleable29 = {
            16843173,
            16843551,
            16844359,
            2130968625,
            2130968984,
    };

    public static int[] styleable30 = {
            16843015,
            2130968684,
            2130968691,
            2130968692,
    };

    public static int[] styleable31 = {
            2130968983,
            2130969169,
    };

    public static int[] styleable32 = {
            16842931,
            2130968993,
            2130968994,
            2130968995,
            2130968998,
            2130968999,
            2130969000,
    };

    public static int[] styleable33 = {
            2130968630,
            2130968631,
            2130968652,
            2130968750,
            2130968847,
            2130968920,
            2130969152,
            2130969249,
    };

    public static int[] styleable34 = {
            2130968860,
            2130968890,
            2130968928,
            2130969140,
            2130969144,
    };

    public static int[] styleable35 = {
            2130968653,
            2130968654,
    };

    /**
     * Sixteen entries, at indices 0 to 15. Several of its values, such as 2130968860 and
     * 2130969117, recur across many other arrays.
     */
    public static int[] styleable36 = {
            2130968647,
            2130968648,
            2130968663,
            2130968860,
            2130968872,
            2130968897,
            2130968898,
            2130968928,
            2130968937,
            2130969052,
            2130969103,
            2130969117,
            2130969131,
            2130969134,
            2130969140,
            2130969287,
    };

    public static int[] styleable37 = {
            2130968653,
    };

    public static int[] styleable38 = {
            2130968975,
            2130969006,
    };

    /**
     * Seven entries running consecutively from 2130968908 to 2130968914, so entry i equals
     * 2130968908 + i. That holds only for the current contents and stops holding once any value is
     * inserted.
     */
    public static int[] styleable39 = {
            2130968908,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
    };

    public static int[] styleable40 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968906,
            2130968915,
            2130968916,
            2130968917,
            2130969278,
    };

    public static int[] styleable41 = {
            16843017,
            16843264,
            2130968918,
    };

    /**
     * Twelve entries, all in the smaller range. 16843173, a value two other arrays hold, is not
     * among them.
     */
    public static int[] styleable42 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static int[] styleable43 = {
            16843173,
            16844052,
    };

    /**
     * Nine entries, five smaller and four larger. 16842948 at index 1 also appears in styleable66
     * and is the whole of styleable86.
     */
    public static int[] styleable44 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968839,
            2130968841,
            2130969054,
            2130969139,
    };

    public static int[] styleable45 = {
            16842931,
            16842996,
            16842997,
            16843137,
    };

    public static int[] styleable46 = {
            16843436,
            16843437,
    };

    /**
     * Four consecutive values, 2130968640 to 2130968643, at indices 0 to 3.
     */
    public static int[] styleable47 = {
            2130968640,
            2130968641,
            2130968642,
            2130968643,
    };

    /**
     * Five consecutive values, 2130969028 to 2130969032, at indices 0 to 4.
     */
    public static int[] styleable48 = {
            2130969028,
            2130969029,
            2130969030,
            2130969031,
            2130969032,
    };

    /**
     * Twenty entries. Its first four values also open styleable52, but from index 4 the two arrays
     * differ.
     */
    public static int[] styleable49 = {
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968647,
            2130968648,
            2130968794,
            2130968860,
            2130968938,
            2130968940,
            2130968941,
            2130968942,
            2130968945,
            2130968946,
            2130969117,
            2130969131,
            2130969134,
            2130969172,
            2130969173,
    };

    public static int[] styleable50 = {
            2130968710,
            2130969148,
    };

    public static int[] styleable51 = {
            16843277,
            2130968822,
            2130968823,
            2130968824,
            2130968825,
            2130969110,
            2130969303,
            2130969304,
            2130969305,
    };

    public static int[] styleable52 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130968959,
            2130968968,
            2130968969,
            2130968976,
            2130968977,
            2130968981,
    };

    public static int[] styleable53 = {
            16843237,
            2130968703,
            2130968712,
            2130968714,
            2130969117,
            2130969131,
            2130969134,
            2130969166,
            2130969172,
            2130969173,
    };

    public static int[] styleable54 = {
            2130968691,
            2130969288,
    };

    /**
     * Holds the same single value as styleable77 and as the last entry of styleable54. The three
     * arrays are distinct objects.
     */
    public static int[] styleable55 = {
            2130969288,
    };

    public static int[] styleable56 = {
            2130969131,
            2130969134,
    };

    public static int[] styleable57 = {
            16844159,
            2130969005,
    };

    /**
     * Equals styleable57 with 16842804 added in front, so each shared value sits one index later
     * here than in styleable57. An index is only meaningful for the array it was taken from.
     */
    public static int[] styleable58 = {
            16842804,
            16844159,
            2130969005,
    };

    public static int[] styleable59 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };

    /**
     * Twenty-three entries. The thirteen smaller values fill indices 0 to 12, and the ten larger
     * ones fill indices 13 to 22.
     */
    public static int[] styleable60 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968589,
            2130968609,
            2130968611,
            2130968626,
            2130968774,
            2130968945,
            2130968946,
            2130969066,
            2130969138,
            2130969274,
    };

    public static int[] styleable61 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969102,
            2130969174,
    };

    /**
     * Twenty-one entries, three of them in the smaller range at indices 0 to 2.
     */
    public static int[] styleable62 = {
            16842964,
            16842973,
            16843039,
            2130968860,
            2130968922,
            2130968958,
            2130968960,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968978,
            2130968981,
            2130969055,
    };

    public static int[] styleable63 = {
            16843126,
            16843465,
            2130969069,
    };

    public static int[] styleable64 = {
            2130969163,
    };

    public static int[] styleable65 = {
            2130969070,
            2130969073,
    };

    /**
     * Twelve entries. The first three are smaller values, then five consecutive values from
     * 2130968899 to 2130968903 fill indices 3 to 7.
     */
    public static int[] styleable66 = {
            16842948,
            16842987,
            16842993,
            2130968899,
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968992,
            2130969115,
            2130969151,
            2130969157,
    };

    public static int[] styleable67 = {
            2130968954,
    };

    public static int[] styleable68 = {
            2130968659,
    };

    /**
     * Seventeen entries, four smaller then thirteen larger. Its smaller values overlap those of
     * styleable62 and styleable72 only at 16843039.
     */
    public static int[] styleable69 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968738,
            2130968773,
            2130968826,
            2130968921,
            2130968947,
            2130968991,
            2130969106,
            2130969107,
            2130969122,
            2130969123,
            2130969175,
            2130969180,
            2130969291,
    };

    /**
     * Ten entries, consecutive except that 2130968794 is missing, though styleable49 holds it. So
     * index 5 holds 2130968795, not 2130968794.
     */
    public static int[] styleable70 = {
            2130968789,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
    };

    public static int[] styleable71 = {
            2130969149,
            2130969150,
    };

    public static int[] styleable72 = {
            16843039,
            2130968610,
            2130968628,
            2130968644,
            2130968860,
            2130969048,
    };

    public static int[] styleable73 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969085,
    };

    /**
     * Holds the same contents as styleable08 but is a distinct array, so an element written here
     * is not seen through styleable08.
     */
    public static int[] styleable74 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
    };

    public static int[] styleable75 = {
            16843161,
    };

    /**
     * Fourteen entries, three smaller then eleven larger. The last three, 2130969275 to
     * 2130969277, are consecutive.
     */
    public static int[] styleable76 = {
            16843044,
            16843045,
            16843074,
            2130969142,
            2130969155,
            2130969184,
            2130969185,
            2130969189,
            2130969250,
            2130969251,
            2130969252,
            2130969275,
            2130969276,
            2130969277,
    };

    public static int[] styleable77 = {
            2130969288,
    };

    public static int[] styleable78 = {
            16842754,
            16842994,
            16843087,
    };

    /**
     * Twenty-five entries. Values run consecutively from 2130969192 to 2130969213 at indices 0 to
     * 21, then 2130969214 is skipped. That leaves 2130969215 at index 22 and 2130969217 at the
     * last index, 24.
     */
    public static int[] styleable79 = {
            2130969192,
            2130969193,
            2130969194,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969215,
            2130969216,
            2130969217,
    };

    /**
     * Sixteen entries: twelve smaller values at indices 0 to 11, then four larger ones at 12 to
     * 15.
     */
    public static int[] styleable80 = {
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
            2130968907,
            2130968916,
            2130969218,
            2130969245,
    };

    /**
     * Fifty entries, at indices 0 to 49. The two smaller values take indices 0 and 1, and the
     * larger values form several consecutive runs, such as 2130968669 to 2130968678.
     */
    public static int[] styleable81 = {
            16842906,
            16843088,
            2130968669,
            2130968670,
            2130968671,
            2130968672,
            2130968673,
            2130968674,
            2130968675,
            2130968676,
            2130968677,
            2130968678,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968864,
            2130968865,
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968875,
            2130968876,
            2130968877,
            2130968878,
            2130968879,
            2130968880,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968931,
            2130968932,
            2130968933,
            2130968934,
            2130969077,
            2130969078,
            2130969079,
            2130969080,
            2130969081,
            2130969131,
            2130969134,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
    };

    public static int[] styleable82 = {
            16842804,
            2130968870,
            2130968871,
    };

    /**
     * Thirty entries. The run 2130968775 to 2130968780 at indices 5 to 10 also appears in
     * styleable01 as one block.
     */
    public static int[] styleable83 = {
            16842927,
            16843072,
            2130968685,
            2130968746,
            2130968747,
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130969023,
            2130969024,
            2130969049,
            2130969055,
            2130969059,
            2130969060,
            2130969085,
            2130969176,
            2130969177,
            2130969178,
            2130969258,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969267,
    };

    /**
     * Starts with 16842752, the smallest value found in any array of this class.
     */
    public static int[] styleable84 = {
            16842752,
            16842970,
            2130969071,
            2130969072,
            2130969247,
    };

    public static int[] styleable85 = {
            16842964,
            2130968647,
            2130968648,
    };

    /**
     * One entry, 16842948, which also appears in styleable44 and styleable66.
     */
    public static int[] styleable86 = {
            16842948,
    };

    /**
     * Three entries, all in the smaller range. 16842960 also appears in styleable09, styleable59
     * and styleable60, and 16842994 also appears in styleable07 and styleable78.
     */
    public static int[] styleable87 = {
            16842960,
            16842994,
            16842995,
    };

}
