/*
 * Holds two kinds of fixed data for reading styled attributes: int position constants and int
 * arrays of attribute ids. The position constants are zero-based indexes, so each one means
 * something only against the array it is read with. Nothing in the class ties a constant to an
 * array. The same number recurs across many constants, and the same id recurs across many arrays,
 * usually at a different position in each. The class has no methods; every field is static final
 * and is set once when the class is initialized.
 */
package app.ui.resource;

/**
 * Attribute indexes and attribute id sets used when reading styled view attributes.
 */
public final class ResourceIds {
    /**
     * Each int constant here is a static final initialized with a literal, so the compiler folds
     * its value into every use site. Changing a value here has no effect on callers that are
     * already compiled until they are rebuilt. The values are not unique: RES_A and RES_D are both
     * 1.
     */
    public static final int RES_A = 1;

    /**
     * 28 is the last valid position in a 29-entry array such as STYLEABLE_A. Against any shorter
     * array, an access at this position throws ArrayIndexOutOfBoundsException.
     */
    public static final int RES_A0 = 28;

    public static final int RES_A2 = 4;

    public static final int RES_A4 = 8;

    public static final int RES_A5 = 3;

    public static final int RES_A6 = 57;

    public static final int RES_B0 = 29;

    public static final int RES_B2 = 6;

    public static final int RES_B4 = 9;

    public static final int RES_B5 = 4;

    public static final int RES_B6 = 58;

    /**
     * Zero addresses the first entry, so it is in range for every non-empty array in this class
     * but out of range for STYLEABLE_D, whose length is 0.
     */
    public static final int RES_C = 0;

    public static final int RES_C0 = 30;

    public static final int RES_C2 = 7;

    public static final int RES_C5 = 5;

    public static final int RES_C6 = 59;

    /**
     * Shares the value 1 with RES_A, RES_Z, RES_o and others. Because these are constant
     * expressions, using two of them as case labels in one switch fails to compile as a duplicate
     * label.
     */
    public static final int RES_D = 1;

    public static final int RES_D0 = 31;

    /**
     * RES_D1, RES_G2, RES_O0, RES_X0 and many more also hold 0. Using a constant with the wrong
     * array therefore raises no error when that array is long enough: the read just returns
     * whatever id sits at that position.
     */
    public static final int RES_D1 = 0;

    public static final int RES_D2 = 8;

    public static final int RES_D4 = 0;

    public static final int RES_D5 = 6;

    public static final int RES_D6 = 60;

    public static final int RES_E = 2;

    public static final int RES_E0 = 32;

    public static final int RES_E1 = 1;

    public static final int RES_E2 = 9;

    public static final int RES_E4 = 1;

    public static final int RES_E5 = 7;

    public static final int RES_E6 = 61;

    public static final int RES_F = 3;

    public static final int RES_F0 = 33;

    public static final int RES_F1 = 2;

    public static final int RES_F4 = 2;

    public static final int RES_F5 = 8;

    public static final int RES_F6 = 62;

    public static final int RES_G = 4;

    public static final int RES_G0 = 34;

    public static final int RES_G2 = 0;

    public static final int RES_G4 = 3;

    public static final int RES_G5 = 9;

    public static final int RES_G6 = 63;

    public static final int RES_H = 5;

    public static final int RES_H0 = 35;

    public static final int RES_H2 = 1;

    public static final int RES_H3 = 0;

    public static final int RES_H4 = 4;

    public static final int RES_H5 = 10;

    /**
     * 64 is the largest value among the index constants, so any array it is used with needs at
     * least 65 entries. STYLEABLE_U3 has exactly 65 and STYLEABLE_S has 127, while STYLEABLE_A,
     * with 29, is too short.
     */
    public static final int RES_H6 = 64;

    public static final int RES_I = 6;

    public static final int RES_I0 = 36;

    public static final int RES_I2 = 2;

    public static final int RES_I3 = 1;

    public static final int RES_I4 = 5;

    public static final int RES_I5 = 11;

    public static final int RES_J = 7;

    public static final int RES_J0 = 37;

    public static final int RES_J2 = 3;

    public static final int RES_J3 = 2;

    public static final int RES_J4 = 6;

    public static final int RES_J5 = 12;

    /**
     * The numeric order across names ending in 6 breaks here: RES_J6, RES_K6 and RES_L6 are 0, 1
     * and 2, while RES_A6 through RES_H6 run from 57 to 64. The spelling of a name therefore does
     * not show which array its position belongs to.
     */
    public static final int RES_J6 = 0;

    public static final int RES_K = 8;

    public static final int RES_K0 = 39;

    public static final int RES_K2 = 4;

    public static final int RES_K3 = 3;

    public static final int RES_K4 = 9;

    public static final int RES_K5 = 13;

    public static final int RES_K6 = 1;

    public static final int RES_L = 9;

    public static final int RES_L0 = 40;

    public static final int RES_L2 = 5;

    public static final int RES_L3 = 4;

    public static final int RES_L4 = 10;

    public static final int RES_L5 = 14;

    public static final int RES_L6 = 2;

    public static final int RES_M = 10;

    public static final int RES_M0 = 41;

    public static final int RES_M2 = 6;

    public static final int RES_M5 = 15;

    public static final int RES_N = 11;

    public static final int RES_N2 = 7;

    public static final int RES_N3 = 0;

    public static final int RES_N5 = 16;

    public static final int RES_O = 12;

    /**
     * RES_O0 and RES_X0 are both 0, and RES_P0 and RES_Y0 are both 1, so names with the same
     * ending can carry equal positions.
     */
    public static final int RES_O0 = 0;

    public static final int RES_O2 = 8;

    public static final int RES_O3 = 1;

    public static final int RES_O5 = 17;

    public static final int RES_P = 13;

    public static final int RES_P0 = 1;

    public static final int RES_P2 = 9;

    public static final int RES_P3 = 2;

    public static final int RES_P4 = 0;

    public static final int RES_P5 = 18;

    public static final int RES_Q = 14;

    public static final int RES_Q0 = 2;

    public static final int RES_Q3 = 3;

    public static final int RES_Q4 = 1;

    public static final int RES_Q5 = 19;

    public static final int RES_R = 15;

    public static final int RES_R0 = 3;

    public static final int RES_R2 = 0;

    public static final int RES_R3 = 4;

    public static final int RES_R4 = 2;

    public static final int RES_R5 = 20;

    public static final int RES_S = 16;

    public static final int RES_S0 = 4;

    public static final int RES_S2 = 1;

    public static final int RES_S3 = 5;

    public static final int RES_S4 = 3;

    public static final int RES_S5 = 21;

    public static final int RES_T = 17;

    public static final int RES_T0 = 5;

    public static final int RES_T2 = 2;

    public static final int RES_T3 = 6;

    public static final int RES_T4 = 4;

    public static final int RES_T5 = 22;

    public static final int RES_U0 = 6;

    public static final int RES_U2 = 3;

    public static final int RES_U3 = 7;

    public static final int RES_U4 = 5;

    public static final int RES_U5 = 23;

    public static final int RES_V2 = 4;

    public static final int RES_V3 = 8;

    public static final int RES_V4 = 6;

    public static final int RES_V5 = 24;

    public static final int RES_W = 3;

    public static final int RES_W2 = 5;

    public static final int RES_W3 = 9;

    public static final int RES_W4 = 7;

    public static final int RES_W5 = 25;

    public static final int RES_X0 = 0;

    public static final int RES_X1 = 0;

    public static final int RES_X2 = 6;

    public static final int RES_X3 = 10;

    public static final int RES_X5 = 26;

    public static final int RES_Y = 0;

    public static final int RES_Y0 = 1;

    public static final int RES_Y2 = 10;

    public static final int RES_Y3 = 11;

    public static final int RES_Y5 = 27;

    public static final int RES_Z = 1;

    public static final int RES_Z1 = 0;

    public static final int RES_Z2 = 11;

    public static final int RES_Z3 = 12;

    public static final int RES_Z5 = 28;

    public static final int RES_a0 = 2;

    public static final int RES_a1 = 0;

    public static final int RES_a2 = 1;

    public static final int RES_a4 = 13;

    public static final int RES_a6 = 29;

    public static final int RES_b0 = 3;

    public static final int RES_b1 = 1;

    public static final int RES_b2 = 2;

    public static final int RES_b3 = 0;

    public static final int RES_b6 = 30;

    public static final int RES_c0 = 4;

    public static final int RES_c1 = 2;

    public static final int RES_c2 = 3;

    public static final int RES_c3 = 1;

    public static final int RES_c6 = 31;

    public static final int RES_d0 = 5;

    public static final int RES_d2 = 4;

    public static final int RES_d6 = 32;

    public static final int RES_e0 = 6;

    public static final int RES_e2 = 5;

    public static final int RES_e6 = 33;

    public static final int RES_f0 = 7;

    public static final int RES_f2 = 6;

    public static final int RES_f3 = 0;

    public static final int RES_f6 = 34;

    public static final int RES_g0 = 8;

    public static final int RES_g2 = 7;

    public static final int RES_g3 = 1;

    public static final int RES_g6 = 35;

    public static final int RES_h0 = 9;

    public static final int RES_h2 = 8;

    public static final int RES_h5 = 0;

    public static final int RES_h6 = 36;

    public static final int RES_i0 = 10;

    public static final int RES_i2 = 9;

    public static final int RES_i3 = 0;

    public static final int RES_i5 = 1;

    public static final int RES_i6 = 37;

    public static final int RES_j0 = 11;

    public static final int RES_j2 = 10;

    public static final int RES_j3 = 1;

    public static final int RES_j4 = 0;

    public static final int RES_j5 = 2;

    public static final int RES_j6 = 38;

    public static final int RES_k0 = 12;

    public static final int RES_k2 = 11;

    public static final int RES_k5 = 3;

    public static final int RES_k6 = 39;

    public static final int RES_l0 = 13;

    public static final int RES_l2 = 12;

    public static final int RES_l3 = 0;

    public static final int RES_l5 = 4;

    public static final int RES_l6 = 40;

    public static final int RES_m0 = 14;

    public static final int RES_m2 = 13;

    public static final int RES_m3 = 1;

    public static final int RES_m5 = 5;

    public static final int RES_m6 = 41;

    public static final int RES_n = 0;

    public static final int RES_n0 = 15;

    public static final int RES_n2 = 14;

    public static final int RES_n3 = 2;

    public static final int RES_n5 = 6;

    public static final int RES_n6 = 42;

    public static final int RES_o = 1;

    public static final int RES_o0 = 16;

    public static final int RES_o2 = 15;

    public static final int RES_o5 = 7;

    public static final int RES_o6 = 43;

    public static final int RES_p = 2;

    public static final int RES_p0 = 17;

    public static final int RES_p2 = 16;

    public static final int RES_p3 = 0;

    public static final int RES_p4 = 0;

    public static final int RES_p5 = 8;

    public static final int RES_p6 = 44;

    public static final int RES_q0 = 18;

    public static final int RES_q2 = 19;

    public static final int RES_q3 = 1;

    public static final int RES_q5 = 9;

    public static final int RES_q6 = 45;

    public static final int RES_r0 = 19;

    public static final int RES_r2 = 20;

    public static final int RES_r3 = 2;

    public static final int RES_r5 = 10;

    public static final int RES_r6 = 46;

    public static final int RES_s0 = 20;

    public static final int RES_s1 = 0;

    public static final int RES_s4 = 0;

    public static final int RES_s5 = 12;

    public static final int RES_s6 = 47;

    public static final int RES_t0 = 21;

    public static final int RES_t1 = 1;

    public static final int RES_t2 = 0;

    public static final int RES_t4 = 1;

    public static final int RES_t5 = 14;

    public static final int RES_t6 = 48;

    public static final int RES_u0 = 22;

    public static final int RES_u2 = 1;

    public static final int RES_u3 = 0;

    public static final int RES_u4 = 2;

    public static final int RES_u6 = 49;

    public static final int RES_v0 = 23;

    public static final int RES_v2 = 2;

    public static final int RES_v3 = 1;

    public static final int RES_v4 = 3;

    public static final int RES_v5 = 0;

    public static final int RES_v6 = 50;

    public static final int RES_w0 = 24;

    public static final int RES_w1 = 0;

    public static final int RES_w3 = 2;

    public static final int RES_w4 = 4;

    public static final int RES_w6 = 51;

    public static final int RES_x0 = 25;

    public static final int RES_x2 = 1;

    public static final int RES_x4 = 5;

    public static final int RES_x5 = 0;

    public static final int RES_x6 = 52;

    public static final int RES_y0 = 26;

    public static final int RES_y1 = 0;

    public static final int RES_y2 = 2;

    public static final int RES_y4 = 6;

    public static final int RES_y5 = 1;

    public static final int RES_y6 = 53;

    public static final int RES_z = 0;

    public static final int RES_z0 = 27;

    public static final int RES_z1 = 1;

    public static final int RES_z2 = 3;

    public static final int RES_z4 = 7;

    public static final int RES_z5 = 2;

    public static final int RES_z6 = 54;

    /**
     * Each array is an ordered list of ids, and an index constant addresses a slot in that list,
     * not an id value. This one has 29 ascending entries at positions 0 to 28. For example,
     * 2130903409 is at position 12 here, position 0 in STYLEABLE_r1, position 1 in STYLEABLE_s1
     * and position 8 in STYLEABLE_r3. A position that is right for one array cannot be reused on
     * another.
     */
    public static final int[] STYLEABLE_A = {2130903107, 2130903114, 2130903115, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903360, 2130903377, 2130903378, 2130903409, 2130903513, 2130903520, 2130903526, 2130903527, 2130903531, 2130903548, 2130903569, 2130903692, 2130903816, 2130903864, 2130903874, 2130903875, 2130904011, 2130904015, 2130904141, 2130904154};

    /**
     * One entry, so only position 0 is valid. The same id also opens STYLEABLE_o1, STYLEABLE_M1
     * and STYLEABLE_r3, so position 0 reads that id from all four.
     */
    public static final int[] STYLEABLE_B = {16842931};

    /**
     * Its only id, 16843071, is also the first entry of STYLEABLE_Z, so both arrays give it at
     * position 0.
     */
    public static final int[] STYLEABLE_C = {16843071};

    /**
     * Length 0, so every position, including 0, is out of range for this array.
     */
    public static final int[] STYLEABLE_D = {};

    /**
     * Five of its six ids, all but 2130903248, also appear in STYLEABLE_A, but at other positions.
     * For example, 2130904154 is last in both: index 5 here and index 28 there.
     */
    public static final int[] STYLEABLE_E = {2130903107, 2130903114, 2130903248, 2130903513, 2130904015, 2130904154};

    /**
     * final fixes only the array reference, not its elements. An element written into this array,
     * or any other array in the class, is seen by every reader of the field for the rest of the
     * process.
     */
    public static final int[] STYLEABLE_F = {2130903431, 2130903554};

    /**
     * Eight entries. Its first id, 16842994, is also at position 1 of both STYLEABLE_Q3 and
     * STYLEABLE_e4.
     */
    public static final int[] STYLEABLE_G = {16842994, 2130903168, 2130903169, 2130903681, 2130903682, 2130903812, 2130903966, 2130903968};

    /**
     * Holds the same six ids in the same order as STYLEABLE_L3, so positions 0 to 5 read the same
     * ids from either array. Each initializer builds its own array, though, so the two references
     * are not ==.
     */
    public static final int[] STYLEABLE_H = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] STYLEABLE_I = {16842960, 16843161};

    /**
     * STYLEABLE_I, STYLEABLE_J and STYLEABLE_M3 all contain 16843161, at positions 1, 0 and 0
     * respectively.
     */
    public static final int[] STYLEABLE_J = {16843161, 16843849, 16843850, 16843851};

    public static final int[] STYLEABLE_K = {16842964, 16843919, 16844096, 2130903409, 2130903432, 2130903670, 2130903671, 2130904001};

    public static final int[] STYLEABLE_L = {2130903995, 2130903996, 2130903998, 2130903999};

    public static final int[] STYLEABLE_M = {2130903665, 2130903666, 2130903667};

    public static final int[] STYLEABLE_O = {16843033, 2130903986, 2130904139, 2130904140};

    public static final int[] STYLEABLE_P = {16843074, 2130904135, 2130904136, 2130904137};

    public static final int[] STYLEABLE_Q = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * 22 entries, positions 0 to 21. Its ids at positions 16, 17, 20 and 21 (2130903492,
     * 2130903501, 2130904056, 2130904111) are the last four of STYLEABLE_S3, where they sit at
     * positions 12 to 15.
     */
    public static final int[] STYLEABLE_R = {16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903390, 2130903391, 2130903392, 2130903393, 2130903395, 2130903396, 2130903397, 2130903398, 2130903413, 2130903461, 2130903492, 2130903501, 2130903595, 2130903673, 2130904056, 2130904111};

    /**
     * 127 entries, positions 0 to 126. This is the longest array in the class and the only one
     * with room beyond position 124.
     */
    public static final int[] STYLEABLE_S = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903078, 2130903082, 2130903083, 2130903084, 2130903085, 2130903100, 2130903143, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903170, 2130903171, 2130903198, 2130903207, 2130903261, 2130903262, 2130903263, 2130903265, 2130903266, 2130903267, 2130903269, 2130903289, 2130903291, 2130903303, 2130903332, 2130903374, 2130903375, 2130903376, 2130903380, 2130903385, 2130903402, 2130903403, 2130903406, 2130903407, 2130903408, 2130903526, 2130903542, 2130903677, 2130903678, 2130903679, 2130903680, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903841, 2130903842, 2130903843, 2130903863, 2130903865, 2130903916, 2130903918, 2130903919, 2130903920, 2130903942, 2130903943, 2130903944, 2130903945, 2130903978, 2130903979, 2130904022, 2130904079, 2130904081, 2130904082, 2130904083, 2130904085, 2130904086, 2130904087, 2130904088, 2130904099, 2130904100, 2130904156, 2130904157, 2130904159, 2130904160, 2130904192, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215};

    public static final int[] STYLEABLE_T = {2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903528, 2130903529, 2130903753, 2130903822, 2130904190, 2130904191};

    public static final int[] STYLEABLE_U = {16843065, 2130903518, 2130903549, 2130903764, 2130903959, 2130903961, 2130904168, 2130904171, 2130904173};

    public static final int[] STYLEABLE_V = {2130903116, 2130903409, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903521, 2130903815, 2130903834, 2130903836, 2130903837};

    public static final int[] STYLEABLE_W = {16843072, 2130903563};

    public static final int[] STYLEABLE_X = {16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903137, 2130903138, 2130903507, 2130903834, 2130903836, 2130903837, 2130903840, 2130903949, 2130903953};

    public static final int[] STYLEABLE_Y = {2130903086};

    public static final int[] STYLEABLE_Z = {16843071, 16843072, 2130903174, 2130903177, 2130903178, 2130903180, 2130903181, 2130903182, 2130903323, 2130903324, 2130903326, 2130903327, 2130903329};

    /**
     * 42 entries, positions 0 to 41. Its first id, 16842804, also opens STYLEABLE_Q, STYLEABLE_R,
     * STYLEABLE_c3, STYLEABLE_V3 and STYLEABLE_X3, so position 0 reads the same id from all six.
     */
    public static final int[] STYLEABLE_a1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201, 2130903202, 2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903223, 2130903224, 2130903225, 2130903227, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903423, 2130903519, 2130903532, 2130903536, 2130903931, 2130903949, 2130903953, 2130903963, 2130904101, 2130904116};

    /**
     * Its ids 2130903946 and 2130903970 sit at positions 4 and 6 here. They are also the last two
     * entries of STYLEABLE_T2, at positions 1 and 2.
     */
    public static final int[] STYLEABLE_b1 = {2130903200, 2130903219, 2130903220, 2130903221, 2130903946, 2130903969, 2130903970};

    public static final int[] STYLEABLE_c1 = {2130903550, 2130903552, 2130903553};

    public static final int[] STYLEABLE_d1 = {2130903237, 2130903240};

    public static final int[] STYLEABLE_e1 = {2130903238, 2130903741, 2130903947};

    public static final int[] STYLEABLE_f1 = {2130903252, 2130903253, 2130903254, 2130903330, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903448, 2130903503, 2130903756, 2130903937, 2130903939, 2130904002, 2130904141, 2130904143, 2130904144, 2130904151, 2130904155};

    public static final int[] STYLEABLE_g1 = {2130903603, 2130903604};

    public static final int[] STYLEABLE_h1 = {16843173, 16843551, 16844359, 2130903087, 2130903591};

    public static final int[] STYLEABLE_i1 = {16843015, 2130903166, 2130903172, 2130903173};

    /**
     * 124 entries. It and STYLEABLE_m1 (122 entries) begin with the same thirteen ids, then
     * diverge because STYLEABLE_m1 inserts 16843189 and 16843190 at positions 13 and 14. As a
     * result, 16843551 is at position 13 here but at 15 there.
     */
    public static final int[] STYLEABLE_j1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903194, 2130903312, 2130903313, 2130903389, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903509, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903663, 2130903668, 2130903797, 2130903798, 2130903849, 2130903856, 2130903861, 2130903910, 2130903911, 2130903912, 2130904176, 2130904178, 2130904180, 2130904197};

    public static final int[] STYLEABLE_k1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125, 2130903126, 2130903127, 2130903194, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903309, 2130903312, 2130903313, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903509, 2130903597, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903663, 2130903664, 2130903668};

    public static final int[] STYLEABLE_l1 = {2130903315, 2130903860};

    public static final int[] STYLEABLE_m1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903194, 2130903308, 2130903312, 2130903313, 2130903373, 2130903389, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903509, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903647, 2130903648, 2130903649, 2130903650, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903663, 2130903668, 2130903797, 2130903798, 2130903849, 2130903856, 2130903861, 2130903912, 2130904178, 2130904180};

    public static final int[] STYLEABLE_n1 = {2130903590, 2130904000};

    public static final int[] STYLEABLE_o1 = {16842931, 2130903600, 2130903601, 2130903602, 2130903651, 2130903661, 2130903662};

    public static final int[] STYLEABLE_p1 = {2130903098, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903361, 2130903362, 2130903363, 2130903762};

    public static final int[] STYLEABLE_q1 = {2130903096, 2130903097, 2130903124, 2130903260, 2130903394, 2130903506, 2130903977, 2130904123};

    /**
     * One entry, 2130903409. That id also appears in STYLEABLE_K, STYLEABLE_V, STYLEABLE_u1,
     * STYLEABLE_S2, STYLEABLE_p3 and STYLEABLE_I3, each time at a position specific to that array.
     */
    public static final int[] STYLEABLE_r1 = {2130903409};

    public static final int[] STYLEABLE_s1 = {2130903251, 2130903409, 2130903442, 2130903519, 2130903963, 2130903967};

    public static final int[] STYLEABLE_t1 = {2130903128, 2130903129};

    public static final int[] STYLEABLE_u1 = {16842766, 2130903116, 2130903117, 2130903142, 2130903409, 2130903423, 2130903454, 2130903455, 2130903519, 2130903530, 2130903755, 2130903870, 2130903931, 2130903949, 2130903953, 2130903963, 2130904187};

    /**
     * Its single id is the first of STYLEABLE_t1's two. Position 0 therefore reads the same id
     * from both arrays, while position 1 exists only in STYLEABLE_t1.
     */
    public static final int[] STYLEABLE_v1 = {2130903128};

    public static final int[] STYLEABLE_w1 = {2130903580, 2130903674};

    /**
     * Seven consecutive ascending ids, so the id at position k is 2130903493 + k. For example,
     * position 6 holds 2130903499.
     */
    public static final int[] STYLEABLE_x1 = {2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499};

    public static final int[] STYLEABLE_y1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903491, 2130903500, 2130903501, 2130903502, 2130904185};

    public static final int[] STYLEABLE_A1 = {16843017, 16843264, 2130903504};

    public static final int[] STYLEABLE_B1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] STYLEABLE_C1 = {16843173, 16844052};

    public static final int[] STYLEABLE_D1 = {2130903089, 2130903139, 2130903160, 2130903331, 2130903351, 2130903543, 2130903544, 2130903545, 2130903546, 2130903832, 2130903933, 2130903934, 2130903935, 2130904199};

    /**
     * All four of its ids also appear in STYLEABLE_X, at positions 13 to 16. Index k here matches
     * index k + 13 there; for example, 2130903840 is at 3 here and at 16 there.
     */
    public static final int[] STYLEABLE_E1 = {2130903834, 2130903836, 2130903837, 2130903840};

    /**
     * 19 entries. Unlike STYLEABLE_G1 and STYLEABLE_I1, it keeps 16843552 and 16843553 after its
     * first id, which moves the ids that follow further along. For example, 16843554 is at
     * position 3 here and at position 1 in those two arrays.
     */
    public static final int[] STYLEABLE_F1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903353, 2130903505, 2130903797, 2130903799, 2130904176, 2130904178, 2130904180};

    /**
     * 21 entries. Its first 16 ids, positions 0 to 15, match STYLEABLE_I1 exactly. The last five
     * differ, so 2130904201 is at position 16 here but at 17 in STYLEABLE_I1.
     */
    public static final int[] STYLEABLE_G1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903353, 2130903505, 2130903797, 2130903799, 2130904178, 2130904180, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205};

    public static final int[] STYLEABLE_H1 = {2130903353, 2130903389, 2130903505, 2130903588, 2130903799, 2130903849, 2130903851, 2130903852, 2130903853, 2130903854, 2130903971, 2130904178};

    /**
     * Ends with 2130904200 through 2130904204, where STYLEABLE_G1 ends with 2130904201 through
     * 2130904205. A position from 16 to 20 therefore reads a different id from each of the two
     * arrays; position 16 gives 2130904200 here and 2130904201 there.
     */
    public static final int[] STYLEABLE_I1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903353, 2130903505, 2130903797, 2130903799, 2130904178, 2130904180, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204};

    public static final int[] STYLEABLE_J1 = {2130903505, 2130903799, 2130903800, 2130903801, 2130903824, 2130903826, 2130903827, 2130904182, 2130904183, 2130904184, 2130904194, 2130904195, 2130904196};

    public static final int[] STYLEABLE_K1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903125, 2130903126, 2130903127, 2130903194, 2130903312, 2130903313, 2130903509, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903663, 2130903668, 2130903754, 2130903758, 2130903763, 2130903767};

    public static final int[] STYLEABLE_L1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903378, 2130903383, 2130903759, 2130903962};

    public static final int[] STYLEABLE_M1 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] STYLEABLE_N1 = {2130903547, 2130903551};

    public static final int[] STYLEABLE_O1 = {16843436, 16843437};

    /**
     * Four consecutive ids, so position k holds 2130903109 + k.
     */
    public static final int[] STYLEABLE_P1 = {2130903109, 2130903110, 2130903111, 2130903112};

    public static final int[] STYLEABLE_Q1 = {2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718};

    /**
     * Its single id, 16843296, is at position 2 of STYLEABLE_D3.
     */
    public static final int[] STYLEABLE_R1 = {16843296};

    /**
     * 21 entries, positions 0 to 20. 16843237 is at position 5 here but opens STYLEABLE_W2 at
     * position 0.
     */
    public static final int[] STYLEABLE_S2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903339, 2130903409, 2130903531, 2130903533, 2130903534, 2130903535, 2130903537, 2130903538, 2130903931, 2130903949, 2130903953, 2130904003, 2130904004};

    public static final int[] STYLEABLE_T2 = {2130903199, 2130903946, 2130903970};

    public static final int[] STYLEABLE_U2 = {16843277, 2130903364, 2130903365, 2130903366, 2130903367, 2130903821, 2130903917, 2130904216, 2130904217, 2130904218};

    public static final int[] STYLEABLE_V2 = {16843191, 16843192, 16843193, 16843194, 2130903561, 2130903573, 2130903574, 2130903581, 2130903582, 2130903586};

    public static final int[] STYLEABLE_W2 = {16843237, 2130903179, 2130903201, 2130903203, 2130903204, 2130903205, 2130903931, 2130903949, 2130903953, 2130903997, 2130904003, 2130904004};

    /**
     * Holds the same two ids in the same order as STYLEABLE_Z2. Its second id, 2130904188, is also
     * the only entry of STYLEABLE_P3.
     */
    public static final int[] STYLEABLE_X2 = {2130903172, 2130904188};

    public static final int[] STYLEABLE_Y2 = {2130903379, 2130903381, 2130903382, 2130903384};

    /**
     * Matches STYLEABLE_X2 value for value. Because each array initializer creates its own array,
     * STYLEABLE_X2 == STYLEABLE_Z2 is false, while java.util.Arrays.equals on the two is true.
     */
    public static final int[] STYLEABLE_Z2 = {2130903172, 2130904188};

    /**
     * These two ids appear side by side in several larger arrays: positions 17 and 18 of
     * STYLEABLE_X, 37 and 38 of STYLEABLE_a1, and 17 and 18 of STYLEABLE_S2.
     */
    public static final int[] STYLEABLE_a3 = {2130903949, 2130903953};

    /**
     * Differs from STYLEABLE_c3 only at position 0; positions 1 and 2 hold the same ids in both
     * arrays.
     */
    public static final int[] STYLEABLE_b3 = {16843958, 16844159, 2130903673};

    public static final int[] STYLEABLE_c3 = {16842804, 16844159, 2130903673};

    public static final int[] STYLEABLE_d3 = {2130903239, 2130903589};

    public static final int[] STYLEABLE_e3 = {2130903815, 2130904012, 2130904142};

    public static final int[] STYLEABLE_f3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] STYLEABLE_g3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903088, 2130903316, 2130903537, 2130903538, 2130903823, 2130903960, 2130904162};

    public static final int[] STYLEABLE_h3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903869, 2130904005};

    /**
     * Six consecutive ids, so position k holds 2130903768 + k, from 2130903768 at 0 to 2130903773
     * at 5.
     */
    public static final int[] STYLEABLE_i3 = {2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773};

    public static final int[] STYLEABLE_j3 = {2130903090, 2130903091, 2130903389, 2130903796, 2130903798, 2130903849, 2130903910, 2130903911, 2130903912, 2130904178};

    public static final int[] STYLEABLE_k3 = {2130903825, 2130903828};

    public static final int[] STYLEABLE_l3 = {2130903094, 2130903352, 2130903597, 2130903774, 2130903797, 2130903964};

    /**
     * Its second id, 2130903598, is at position 5 of STYLEABLE_Z3.
     */
    public static final int[] STYLEABLE_m3 = {2130903368, 2130903598};

    public static final int[] STYLEABLE_n3 = {2130904053, 2130904054, 2130904055};

    public static final int[] STYLEABLE_o3 = {16843093, 16843097, 16843173, 2130903712, 2130903949};

    public static final int[] STYLEABLE_p3 = {2130903116, 2130903409, 2130903559, 2130903560, 2130903565, 2130903566, 2130903570, 2130903571, 2130903572, 2130903584, 2130903585, 2130903586, 2130903594, 2130903760};

    public static final int[] STYLEABLE_q3 = {2130903512, 2130903568, 2130903761};

    /**
     * 34 entries, positions 0 to 33. The ids 2130903381 and 2130903382 sit at positions 5 and 6
     * here and at 1 and 2 in STYLEABLE_Y2.
     */
    public static final int[] STYLEABLE_r3 = {16842931, 16842964, 16842973, 16843039, 2130903145, 2130903381, 2130903382, 2130903400, 2130903409, 2130903512, 2130903560, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903583, 2130903586, 2130903587, 2130903760, 2130903949, 2130903953, 2130904006, 2130904007, 2130904008, 2130904009, 2130904163};

    public static final int[] STYLEABLE_s3 = {2130903236, 2130904052};

    public static final int[] STYLEABLE_t3 = {2130903099, 2130903386, 2130903387, 2130903388, 2130903672, 2130903750, 2130903757, 2130903802, 2130903819, 2130903830, 2130903932, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985, 2130904164, 2130904165, 2130904166};

    public static final int[] STYLEABLE_u3 = {16843126, 16843465, 2130903831};

    public static final int[] STYLEABLE_v3 = {2130903994};

    public static final int[] STYLEABLE_w3 = {16842972, 16843551, 2130903639, 2130903797, 2130904197};

    /**
     * Its one id, 2130903741, is at position 1 of STYLEABLE_e1.
     */
    public static final int[] STYLEABLE_x3 = {2130903741};

    public static final int[] STYLEABLE_y3 = {2130903765, 2130904189};

    public static final int[] STYLEABLE_z3 = {2130903833, 2130903839};

    public static final int[] STYLEABLE_A3 = {16842948, 16842987, 16842993, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460, 2130903599, 2130903930, 2130903976, 2130903987};

    public static final int[] STYLEABLE_B3 = {2130903555};

    public static final int[] STYLEABLE_C3 = {2130903135};

    public static final int[] STYLEABLE_D3 = {16842970, 16843039, 16843296, 16843364, 2130903241, 2130903307, 2130903369, 2130903508, 2130903539, 2130903596, 2130903913, 2130903914, 2130903940, 2130903941, 2130904010, 2130904019, 2130904198};

    public static final int[] STYLEABLE_E3 = {2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903340, 2130903341, 2130903342, 2130903343, 2130903344};

    public static final int[] STYLEABLE_F3 = {2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903949, 2130903953, 2130904003, 2130904004};

    public static final int[] STYLEABLE_G3 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903510, 2130903511, 2130903592, 2130903593, 2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904132, 2130904133, 2130904134, 2130904138, 2130904168, 2130904169, 2130904170, 2130904172};

    public static final int[] STYLEABLE_H3 = {2130903973, 2130903974, 2130903975};

    public static final int[] STYLEABLE_I3 = {16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903409, 2130903751};

    public static final int[] STYLEABLE_J3 = {16842930, 16843126, 16843131, 16843362, 2130903864};

    public static final int[] STYLEABLE_K3 = {16842960, 2130903314};

    public static final int[] STYLEABLE_L3 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] STYLEABLE_M3 = {16843161};

    public static final int[] STYLEABLE_N3 = {2130903370};

    public static final int[] STYLEABLE_O3 = {16843044, 16843045, 16843074, 2130903965, 2130903980, 2130904020, 2130904021, 2130904023, 2130904129, 2130904130, 2130904131, 2130904167, 2130904174, 2130904175};

    public static final int[] STYLEABLE_P3 = {2130904188};

    public static final int[] STYLEABLE_Q3 = {16842754, 16842994, 16843087};

    /**
     * 26 ascending entries. The run is consecutive only through position 21, which holds
     * 2130904045; after that come 2130904047, 2130904049, 2130904050 and 2130904051. From position
     * 22 onward the id is therefore no longer 2130904024 plus the position: position 22 holds
     * 2130904047, not 2130904046.
     */
    public static final int[] STYLEABLE_R3 = {2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904047, 2130904049, 2130904050, 2130904051};

    public static final int[] STYLEABLE_S3 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903492, 2130903501, 2130904056, 2130904111};

    public static final int[] STYLEABLE_T3 = {2130904106};

    /**
     * 65 entries, so its last slot is position 64, the largest value any index constant in this
     * class holds.
     */
    public static final int[] STYLEABLE_U3 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903433, 2130903514, 2130903515, 2130903516, 2130903517, 2130903522, 2130903523, 2130903524, 2130903525, 2130903844, 2130903845, 2130903846, 2130903847, 2130903848, 2130903857, 2130903858, 2130903859, 2130903866, 2130903867, 2130903868, 2130903949, 2130903953, 2130903989, 2130903990, 2130903991, 2130903992, 2130903993, 2130904016, 2130904017, 2130904018};

    public static final int[] STYLEABLE_V3 = {16842804, 2130903421, 2130903422};

    /**
     * 30 entries. Positions 5 to 10 hold 2130903317 through 2130903322, the same six consecutive
     * ids found at positions 3 to 8 of STYLEABLE_A, offset by two.
     */
    public static final int[] STYLEABLE_W3 = {16842927, 16843072, 2130903167, 2130903249, 2130903250, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903692, 2130903693, 2130903752, 2130903760, 2130903813, 2130903814, 2130903864, 2130904011, 2130904013, 2130904014, 2130904141, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904152, 2130904153};

    public static final int[] STYLEABLE_X3 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};

    /**
     * 12 entries. Its first eleven ids, 16843552 through 16843840, match positions 1 to 11 of
     * STYLEABLE_F1, so each of those ids sits one position lower here. Its last id, 2130904176, is
     * at 11 here and at 16 in STYLEABLE_F1.
     */
    public static final int[] STYLEABLE_Y3 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904176};

    public static final int[] STYLEABLE_Z3 = {16842960, 2130903106, 2130903310, 2130903311, 2130903404, 2130903598, 2130903794, 2130903849, 2130903988, 2130904177, 2130904179};

    public static final int[] STYLEABLE_a4 = {2130903314, 2130903926, 2130903927, 2130903928, 2130903929};

    public static final int[] STYLEABLE_b4 = {16842752, 16842970, 2130903835, 2130903838, 2130904121};

    public static final int[] STYLEABLE_c4 = {16842964, 2130903116, 2130903117};

    /**
     * Its single id, 16842948, is the first entry of STYLEABLE_j1, STYLEABLE_k1, STYLEABLE_m1 and
     * STYLEABLE_K1.
     */
    public static final int[] STYLEABLE_d4 = {16842948};

    /**
     * Three ascending ids. The id at position 0, 16842960, also opens STYLEABLE_K3 and
     * STYLEABLE_Z3. The id at position 1 is the first entry of STYLEABLE_G.
     */
    public static final int[] STYLEABLE_e4 = {16842960, 16842994, 16842995};
}
