/*
 * Holds the static catalogue of question-paper sets. Each set is a group of public static fields
 * sharing a suffix such as _2020, _HIS1 or _GEO2: a set title, a paper count, and three arrays
 * indexed by paper position giving each paper's display title, resource name and question count as
 * text. The arrays of one set are parallel, so position i in each refers to the same paper.
 * RandPick, declared last, gathers eighteen of the resource-name arrays into one array of arrays.
 * Every field is static and non-final, so all code reads and may reassign one shared copy.
 */
package com.soltevel.mpsc_marathi;

/**
 * Carries no instance state; the class is used only through its static fields, and its implicit
 * public constructor produces an object with nothing in it.
 */
public class QPConfig {

    /**
     * The paper count is an int, while per-paper question counts below are strings; here it equals
     * 8, the length of both QTitle_2020 and resQP_2020.
     */
    public static int QP_COUNT_2020 = 8;
    /**
     * Set-level heading only; the per-paper titles in QTitle_2020 are separate literals and are
     * not built from it.
     */
    public static String QP_TITLE_2020 = "MPSC Prelims 2020";

    /**
     * Display titles in paper order: indices 0 to 3 are Paper 1 Parts 1 to 4 and index 4 starts
     * Paper 2, matching resQP_2020 entry for entry.
     */
    public static String[] QTitle_2020 = {"MPSC 2020 Paper 1 (Part 1)","MPSC 2020 Paper 1 (Part 2)","MPSC 2020 Paper 1 (Part 3)","MPSC 2020 Paper 1 (Part 4)",
            "MPSC 2020 Paper 2 (Part 1)","MPSC 2020 Paper 2 (Part 2)","MPSC 2020 Paper 2 (Part 3)","MPSC 2020 Paper 2 (Part 4)"};

    /**
     * Resource names parallel to QTitle_2020; index 5, for example, pairs "MPSC 2020 Paper 2 (Part
     * 2)" with "mpsc_2020_2b_mr". Reordering one array without the others would show a title over
     * another paper's content.
     */
    public static String[] resQP_2020 = {"mpsc_2020_1a_mr","mpsc_2020_1b_mr","mpsc_2020_1c_mr","mpsc_2020_1d_mr",
            "mpsc_2020_2a_mr", "mpsc_2020_2b_mr", "mpsc_2020_2c_mr", "mpsc_2020_2d_mr"};

    /**
     * Counts are stored as decimal text, so arithmetic needs Integer.parseInt or similar first;
     * the first four papers have 25 questions and the last four 20, giving 180 in total.
     */
    public static String[] qCount_2020 = {"25", "25", "25", "25", "20", "20", "20", "20"};


    public static String QP_TITLE_2020ENGG = "MPSC Engineering Services 2020";

    /**
     * Four papers, each with a title, a resource name ending in _mr and a count of 25, for 100
     * questions across the set.
     */
    public static int QP_COUNT_2020ENGG = 4;

    public static String[] QTitle_2020ENGG = {"MPSC 2020 Engg 1","MPSC 2020 Engg 2","MPSC 2020 Engg 3","MPSC 2020 Engg 4"};

    public static String[] resQP_2020ENGG = {"mpsc_2020_engser1a_mr", "mpsc_2020_engser1b_mr", "mpsc_2020_engser1c_mr", "mpsc_2020_engser1d_mr"};

    public static String[] qCount_2020ENGG = {"25","25","25","25"};


    /**
     * Paper 1 is split into five parts and Paper 2 into four, which is why this count is 9 against
     * 8 for the 2020 set.
     */
    public static String QP_TITLE_2019 = "MPSC Prelims 2019";
    public static int QP_COUNT_2019 = 9;

    public static String[] QTitle_2019 = {"MPSC 2019 Paper 1 (Part 1)","MPSC 2019 Paper 1 (Part 2)","MPSC 2019 Paper 1 (Part 3)","MPSC 2019 Paper 1 (Part 4)","MPSC 2019 Paper 1 (Part 5)",
    "MPSC 2019 Paper 2 (Part 1)","MPSC 2019 Paper 2 (Part 2)","MPSC 2019 Paper 2 (Part 3)","MPSC 2019 Paper 2 (Part 4)"};

    /**
     * Paper 1 resources use the ques_ prefix and Paper 2 ones ques2_, so index 5, titled "MPSC
     * 2019 Paper 2 (Part 1)", maps to "ques2_mpsc_2019_a_mr".
     */
    public static String[] resQP_2019 = {"ques_mpsc_2019_a_mr", "ques_mpsc_2019_b_mr", "ques_mpsc_2019_c_mr", "ques_mpsc_2019_d_mr", "ques_mpsc_2019_e_mr",
      "ques2_mpsc_2019_a_mr", "ques2_mpsc_2019_b_mr", "ques2_mpsc_2019_c_mr", "ques2_mpsc_2019_d_mr"};

    public static String[] qCount_2019 = {"20","20","20","20","20","20","20","20","20","20"};

    public static String QP_TITLE_2018 = "MPSC Prelims 2018";
    public static int QP_COUNT_2018 = 9;

    public static String[] QTitle_2018 = {"MPSC 2018 Paper 1 (Part 1)","MPSC 2018 Paper 1 (Part 2)","MPSC 2018 Paper 1 (Part 3)","MPSC 2018 Paper 1 (Part 4)","MPSC 2018 Paper 1 (Part 5)",
            "MPSC 2018 Paper 2 (Part 1)","MPSC 2018 Paper 2 (Part 2)","MPSC 2018 Paper 2 (Part 3)","MPSC 2018 Paper 2 (Part 4)"};

    /**
     * Unlike the 2019 and 2020 names these have no _mr suffix, and from index 5 the Paper 2
     * entries switch to the mpsc_paper2_2018_ prefix. This is the only year set gathered into
     * RandPick.
     */
    public static String[] resQP_2018 = {"ques_mpsc_2018_a", "ques_mpsc_2018_b", "ques_mpsc_2018_c", "ques_mpsc_2018_d", "ques_mpsc_2018_e",
            "mpsc_paper2_2018_a", "mpsc_paper2_2018_b", "mpsc_paper2_2018_c", "mpsc_paper2_2018_d"};

    public static String[] qCount_2018 = {"20","20","20","20","20","20","20","20","20","20"};

    /**
     * The subject sets from here on keep the same five-field layout as the year sets, with titles
     * written in Marathi or English as they stand.
     */
    public static String QP_TITLE_HIS1 = "इतिहास Set 1";
    public static int QP_COUNT_HIS1 = 10;

    public static String[] QTitle_HIS1 = {"इतिहास 1","इतिहास 2","इतिहास 3","इतिहास 4","इतिहास 5","इतिहास 6","इतिहास 7","इतिहास 8","इतिहास 9","इतिहास 10"};

    /**
     * Listed in descending order, so index 0, titled "इतिहास 1", pairs with "file_marathi_his_10"
     * and index 9, titled "इतिहास 10", pairs with "file_marathi_his_01"; HIS2 to HIS4 list their
     * files in ascending order.
     */
    public static String[] resQP_HIS1 = {"file_marathi_his_10","file_marathi_his_09","file_marathi_his_08","file_marathi_his_07","file_marathi_his_06"
    ,"file_marathi_his_05","file_marathi_his_04","file_marathi_his_03","file_marathi_his_02","file_marathi_his_01"};

    public static String[] qCount_HIS1 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_HIS2 = "इतिहास Set 2";
    public static int QP_COUNT_HIS2 = 10;

    /**
     * Title numbering continues from HIS1, so this set runs from 11 to 20 and HIS3 and HIS4 carry
     * on in blocks of ten up to 40.
     */
    public static String[] QTitle_HIS2 = {"इतिहास 11","इतिहास 12","इतिहास 13","इतिहास 14","इतिहास 15","इतिहास 16","इतिहास 17","इतिहास 18","इतिहास 19","इतिहास 20"};

    public static String[] resQP_HIS2 = {"file_marathi_his_11","file_marathi_his_12","file_marathi_his_13","file_marathi_his_14","file_marathi_his_15",
            "file_marathi_his_16","file_marathi_his_17","file_marathi_his_18","file_marathi_his_19","file_marathi_his_20"};

    public static String[] qCount_HIS2 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_HIS3 = "इतिहास Set 3";
    public static int QP_COUNT_HIS3 = 10;

    public static String[] QTitle_HIS3 = {"इतिहास 21","इतिहास 22","इतिहास 23","इतिहास 24","इतिहास 25","इतिहास 26","इतिहास 27","इतिहास 28","इतिहास 29","इतिहास 30"};

    public static String[] resQP_HIS3 = {"file_marathi_his_21","file_marathi_his_22","file_marathi_his_23","file_marathi_his_24","file_marathi_his_25",
            "file_marathi_his_26","file_marathi_his_27","file_marathi_his_28","file_marathi_his_29","file_marathi_his_30"};

    public static String[] qCount_HIS3 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_HIS4 = "इतिहास Set 4";
    public static int QP_COUNT_HIS4 = 10;

    public static String[] QTitle_HIS4 = {"इतिहास 31","इतिहास 32","इतिहास 33","इतिहास 34","इतिहास 35","इतिहास 36","इतिहास 37","इतिहास 38","इतिहास 39","इतिहास 40"};

    public static String[] resQP_HIS4 = {"file_marathi_his_31","file_marathi_his_32","file_marathi_his_33","file_marathi_his_34","file_marathi_his_35",
            "file_marathi_his_36","file_marathi_his_37","file_marathi_his_38","file_marathi_his_39","file_marathi_his_40"};

    public static String[] qCount_HIS4 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_GK1 = "G.K Set 1";
    public static int QP_COUNT_GK1 = 10;

    public static String[] QTitle_GK1 = {"G.K 1","G.K 2","G.K 3","G.K 4","G.K 5","G.K 6","G.K 7","G.K 8","G.K 9","G.K 10"};

    /**
     * Ascending and zero-padded to two digits: index i holds file number i + 1, so index 0 is
     * "file_marathi_gk_01" and index 9 is "file_marathi_gk_10".
     */
    public static String[] resQP_GK1 = {"file_marathi_gk_01","file_marathi_gk_02","file_marathi_gk_03","file_marathi_gk_04","file_marathi_gk_05",
            "file_marathi_gk_06","file_marathi_gk_07","file_marathi_gk_08","file_marathi_gk_09","file_marathi_gk_10"};

    public static String[] qCount_GK1 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_GK2 = "G.K Set 2";
    public static int QP_COUNT_GK2 = 10;

    public static String[] QTitle_GK2 = {"G.K 11","G.K 12","G.K 13","G.K 14","G.K 15","G.K 16","G.K 17","G.K 18","G.K 19","G.K 20"};

    public static String[] resQP_GK2 = {"file_marathi_gk_11","file_marathi_gk_12","file_marathi_gk_13","file_marathi_gk_14","file_marathi_gk_15",
            "file_marathi_gk_16","file_marathi_gk_17","file_marathi_gk_18","file_marathi_gk_19","file_marathi_gk_20"};

    public static String[] qCount_GK2 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_GK3 = "G.K Set 3";
    public static int QP_COUNT_GK3 = 10;

    public static String[] QTitle_GK3 = {"G.K 21","G.K 22","G.K 23","G.K 24","G.K 25","G.K 26","G.K 27","G.K 28","G.K 29","G.K 30"};

    public static String[] resQP_GK3 = {"file_marathi_gk_21","file_marathi_gk_22","file_marathi_gk_23","file_marathi_gk_24","file_marathi_gk_25",
            "file_marathi_gk_26","file_marathi_gk_27","file_marathi_gk_28","file_marathi_gk_29","file_marathi_gk_30"};

    public static String[] qCount_GK3 = {"25","25","25","25","25","25","25","25","25","25"};



    public static String QP_TITLE_GK4 = "G.K महाराष्ट्र Set 4";
    public static int QP_COUNT_GK4 = 9;

    /**
     * Titles continue the G.K numbering from 31, while the resource names in resQP_GK4 restart at
     * file_marathi_state_01, so title number and file number differ by 30.
     */
    public static String[] QTitle_GK4 = {"G.K महाराष्ट्र 31","G.K महाराष्ट्र 32","G.K महाराष्ट्र 33","G.K महाराष्ट्र 34","G.K महाराष्ट्र 35","G.K महाराष्ट्र 36",
    "G.K महाराष्ट्र 37","G.K महाराष्ट्र 38","G.K महाराष्ट्र Postal","G.K महाराष्ट्र 40"};

    /**
     * Index 8 breaks the state_NN pattern: the title "G.K महाराष्ट्र Postal" pairs with
     * "file_marathi_postal", and index 9 returns to "file_marathi_state_10".
     */
    public static String[] resQP_GK4 = {"file_marathi_state_01","file_marathi_state_02","file_marathi_state_03","file_marathi_state_04","file_marathi_state_05",
            "file_marathi_state_06","file_marathi_state_07","file_marathi_state_08","file_marathi_postal","file_marathi_state_10"};

    public static String[] qCount_GK4 = {"25","25","25","25","25","25","25","17", "18"};


    public static String QP_TITLE_GK5 = "G.K साहित्य Set 5";
    public static int QP_COUNT_GK5 = 8;

    /**
     * Indices 6 and 7 switch from साहित्य titles to भक्ती ones, matched in resQP_GK5 by the two
     * bhakthi resource names rather than further lit_ entries.
     */
    public static String[] QTitle_GK5 = {"G.K साहित्य 1","G.K साहित्य 2","G.K साहित्य 3","G.K साहित्य 4","G.K साहित्य 5","G.K साहित्य 6","G.K भक्ती 7","G.K भक्ती 8"};

    public static String[] resQP_GK5 = {"file_marathi_lit_01","file_marathi_lit_02","file_marathi_lit_03","file_marathi_lit_04","file_marathi_lit_05",
            "file_marathi_lit_06","file_marathi_bhakthi_01","file_marathi_bhakthi_02"};

    public static String[] qCount_GK5 = {"25","25","25","25","25","25", "25", "25", "25", "25"};

    public static String QP_TITLE_GEO1 = "भूगोल Set 1";
    public static int QP_COUNT_GEO1 = 10;

    public static String[] QTitle_GEO1 = {"भूगोल 1","भूगोल 2","भूगोल 3","भूगोल 4","भूगोल 5","भूगोल 6","भूगोल 7","भूगोल 8","भूगोल 9","भूगोल 10"};

    public static String[] resQP_GEO1 = {"file_marathi_geo_01","file_marathi_geo_02","file_marathi_geo_03","file_marathi_geo_04","file_marathi_geo_05",
            "file_marathi_geo_06","file_marathi_geo_07","file_marathi_geo_08","file_marathi_geo_09","file_marathi_geo_10"};

    public static String[] qCount_GEO1 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_GEO2 = "भूगोल Set 2";
    public static int QP_COUNT_GEO2 = 2;

    /**
     * A two-paper set whose titles continue from GEO1, so its papers are numbered 11 and 12.
     */
    public static String[] QTitle_GEO2 = {"भूगोल 11","भूगोल 12"};

    public static String[] resQP_GEO2 = {"file_marathi_geo_11","file_marathi_geo_12"};

    public static String[] qCount_GEO2 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_POL1 = "राजकारण Set 1";
    public static int QP_COUNT_POL1 = 10;

    public static String[] QTitle_POL1 = {"राजकारण 1","राजकारण 2","राजकारण 3","राजकारण 4","राजकारण 5","राजकारण 6","राजकारण 7","राजकारण 8","राजकारण 9",
            "राजकारण 10"};

    public static String[] resQP_POL1 = {"file_marathi_polity_01","file_marathi_polity_02","file_marathi_polity_03","file_marathi_polity_04", "file_marathi_polity_05","file_marathi_polity_06",
            "file_marathi_polity_07","file_marathi_polity_08","file_marathi_polity_09","file_marathi_polity_10"};

    public static String[] qCount_POL1 = {"25","25","25","25","25","25","25","25","25","25"};

    public static String QP_TITLE_POL2 = "राजकारण Set 2";
    public static int QP_COUNT_POL2 = 10;

    public static String[] QTitle_POL2 = {"राजकारण 11","राजकारण 12","राजकारण 13","राजकारण 14","राजकारण 15","राजकारण 16","राजकारण 17","राजकारण 18","राजकारण 19",
            "राजकारण 20"};

    public static String[] resQP_POL2 = {"file_marathi_polity_11","file_marathi_polity_12","file_marathi_polity_13","file_marathi_polity_14", "file_marathi_polity_15","file_marathi_polity_16",
            "file_marathi_polity_17","file_marathi_polity_18","file_marathi_polity_19","file_marathi_polity_20"};

    public static String[] qCount_POL2 = {"25","25","25","25","25","25","25","25","25","25"};


    public static String QP_TITLE_POL3 = "राजकारण Set 3";
    public static int QP_COUNT_POL3 = 3;

    public static String[] QTitle_POL3 = {"राजकारण 21","राजकारण 22","राजकारण 23"};

    public static String[] resQP_POL3 = {"file_marathi_polity_21","file_marathi_polity_22","file_marathi_polity_23"};

    /**
     * The last polity paper holds 10 questions, so this set totals 25 + 25 + 10 = 60 rather than
     * 75.
     */
    public static String[] qCount_POL3 = {"25","25","10"};


    /**
     * Unlike the other subject groups, the reasoning group is a single set with no Set number in
     * its title.
     */
    public static String QP_TITLE_REAS = "तार्किक";
    public static int QP_COUNT_REAS = 10;

    public static String[] QTitle_REAS = {"तार्किक 1","तार्किक 2","तार्किक 3","तार्किक 4","तार्किक 5","तार्किक 6","तार्किक 7","तार्किक 8","तार्किक 9",
            "तार्किक 10"};

    public static String[] resQP_REAS = {"file_marathi_reason_01","file_marathi_reason_02","file_marathi_reason_03","file_marathi_reason_04", "file_marathi_reason_05",
            "file_marathi_reason_06","file_marathi_reason_07","file_marathi_reason_08","file_marathi_reason_09","file_marathi_reason_10"};

    public static String[] qCount_REAS = {"25","25","25","25","25","25","25","25","25","25"};


    public static String QP_TITLE_COMP = "Computers";
    public static int QP_COUNT_COMP = 3;

    public static String[] QTitle_COMP = {"Computers 1","Computers 2","Computers 3"};

    public static String[] resQP_COMP = {"file_marathi_computer_01","file_marathi_computer_02","file_marathi_computer_03"};

    /**
     * The third computers paper holds 18 questions, giving 25 + 25 + 18 = 68 across the set.
     */
    public static String[] qCount_COMP = {"25","25","18"};

    public static String QP_TITLE_ECO = "अर्थशास्त्र";
    public static int QP_COUNT_ECO = 7;

    public static String[] QTitle_ECO = {"अर्थशास्त्र 1","अर्थशास्त्र 2","अर्थशास्त्र 3","अर्थशास्त्र 4","अर्थशास्त्र 5","अर्थशास्त्र 6","अर्थशास्त्र 7","अर्थशास्त्र 8"};

    /**
     * Eight resource names numbered 01 to 08 in ascending order, each paired by index with the
     * title of the same number in QTitle_ECO.
     */
    public static String[] resQP_ECO = {"file_marathi_eco_01","file_marathi_eco_02","file_marathi_eco_03","file_marathi_eco_04", "file_marathi_eco_05",
            "file_marathi_eco_06","file_marathi_eco_07","file_marathi_eco_08"};

    public static String[] qCount_ECO = {"25","25","25","25","25","25","25","25","25","25"};


    public static String QP_TITLE_ENG = "English";
    public static int QP_COUNT_ENG = 8;

    public static String[] QTitle_ENG = {"English 1","English 2","English 3","English 4", "English 5","English 6","English 7","English 8"};

    /**
     * The English set, like the 2019, 2020 and engineering sets, is not among the arrays gathered
     * into RandPick.
     */
    public static String[] resQP_ENG = {"file_marathi_eng_01","file_marathi_eng_02","file_marathi_eng_03","file_marathi_eng_04", "file_marathi_eng_05",
            "file_marathi_eng_06","file_marathi_eng_07","file_marathi_eng_08"};

    /**
     * RandPick below reads the resQP_ arrays declared above it, and static initializers run in
     * textual order, so moving it above any array it names would leave null in that slot. It
     * stores references to the same array objects, so writing an element of, say, resQP_GK1 shows
     * through RandPick, while assigning a new array to resQP_GK1 does not.
     */
    public static String[] qCount_ENG = {"25","25","25","25","25","25","25","25","25","25"};



    // Question-paper resource sets used for random picks
    public static String[][] RandPick = {resQP_2018, resQP_HIS1, resQP_HIS2, resQP_HIS3, resQP_HIS4, resQP_GK1, resQP_GK2,
            resQP_GK3, resQP_GK4, resQP_GK5, resQP_GEO1, resQP_GEO2, resQP_POL1, resQP_POL2, resQP_POL3, resQP_REAS,
            resQP_COMP, resQP_ECO};

}
