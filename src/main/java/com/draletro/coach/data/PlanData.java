/*
 * Holds four fixed weekly training plans as static string tables. Index i of planMain, planWeek
 * and animList all refer to the same plan. For that plan, planWeek[i] lists the training weekdays
 * and animList[i] holds one exercise table per weekday, in the same order. Each exercise row has
 * four strings: target muscle, exercise name, set/rep text and a key beginning with video_. The
 * static block at the end fills planWeek and animList once, when the class is initialised.
 */
package com.draletro.coach.data;

public class PlanData {

    /**
     * Pairs each plan's identifier with its display label; the second column repeats planMain in
     * the same order, so editing a label means changing both.
     */
    static final String[][] Plan = new String[][]{
            {"PlanA", "每周三练"},
            {"PlanB", "每周六练A"},
            {"PlanC", "每周六练B"},
            {"PlanD", "每周四练"}
    };
    /**
     * Display labels in plan order; position here is the plan index used with planWeek and
     * animList.
     */
    public final static String[] planMain = new String[]{"每周三练","每周六练A","每周六练B","每周四练"};
    /**
     * Sized for exactly four plans and left with null rows until the static block assigns one
     * weekday array per plan; adding a plan requires enlarging it.
     */
    public static String[][] planWeek = new String[4][];
    /**
     * Indexed as [plan][day][exercise][field]. Each plan's day count must equal its planWeek row
     * length, so planWeek[p][d] names the day whose exercises are animList[p][d]. Like planWeek,
     * it holds nulls until the static block runs.
     */
    public static String[][][][] animList = new String[4][][][];

    /**
     * Weekday labels for plan 0; entry d pairs with PlanA1, PlanA2, PlanA3 in that order.
     */
    static final String[] PlanA = new String[]{"周一", "周三", "周五"};
    /**
     * Summary text per training day, aligned by index with PlanA; the static block does not place
     * it in planWeek or animList.
     */
    static final String[] PlanAcontent = new String[]{
            "周一：胸部、肱三头肌、腹部",
            "周三：背部、肱二头肌、腹部 ",
            "周五：腿部、肩部、腹部"
    };
    /**
     * Within a plan, each row's third field uses one uniform "sets/组 reps/次" string, e.g. three
     * sets of twelve; plans A and B follow this format.
     */
    static final String[][] PlanA1 = new String[][]{
            {"胸部", "哑铃卧推", "3/组 12/次", "video_e11"},
            {"胸部", "哑铃飞鸟", "3/组 12/次", "video_e22"},
            {"胸部", "史密斯卧推", "3/组 10/次", "video_e13"},
            {"肱三头肌", "哑铃颈后屈臂", "3/组 12/次", "video_c21"},
            {"肱三头肌", "仰卧臂屈伸", "3/组 12/次", "video_c22"},
            {"肱三头肌", "坐姿杠铃屈臂伸", "3/组 12/次", "video_c23"},
            {"腹部", "仰卧举腿", "3/组 20/次", "video_f11"},
            {"腹部", "剪刀式仰卧起坐", "3/组 20/次", "video_f12"},
    };
    static final String[][] PlanA2 = new String[][]{
            {"背部", "哑铃划船", "3/组 12/次", "video_d11"},
            {"背部", "引体向上", "3/组 12/次", "video_d31"},
            {"背部", "哑铃耸肩", "3/组 12/次", "video_d21"},
            {"肱二头肌", "垂式弯举", "3/组 12/次", "video_c11"},
            {"肱二头肌", "杠铃弯举", "3/组 12/次", "video_c12"},
            {"肱二头肌", "仰卧弯举", "3/组 12/次", "video_c13"},
            {"腹部", "仰卧举腿", "3/组 20/次", "video_f11"},
            {"腹部", "剪刀式仰卧起坐", "3/组 20/次", "video_f12"},
    };
    static final String[][] PlanA3 = new String[][]{
            {"腿部", "哑铃深蹲", "3/组 12/次", "video_g11"},
            {"腿部", "杠铃深蹲", "3/组 12/次", "video_g12"},
            {"腿部", "站姿提踵", "3/组 12/次", "video_h11"},
            {"肩部", "坐姿哑铃推举", "3/组 12/次", "video_a12"},
            {"肩部", "哑铃侧平举", "3/组 12/次", "video_a21"},
            {"肩部", "俯身哑铃上拉", "3/组 12/次", "video_a32"},
            {"腹部", "仰卧举腿", "3/组 20/次", "video_f11"},
            {"腹部", "剪刀式仰卧起坐", "3/组 20/次", "video_f12"},
    };

    /**
     * Six weekdays, matched one-to-one with PlanB1 through PlanB6 in animList[1].
     */
    static final String[] PlanB = new String[]{"周一", "周二", "周三", "周四", "周五", "周六"};
    static final String[] PlanBcontent = new String[]{
            "周一：练胸部",
            "周二：练背部",
            "周三：练肩部",
            "周四：三头肌",
            "周五：二头肌",
            "周六：腿部",

    };
    /**
     * Day tables in a plan can differ in row count (7, 4, 6, 3, 5, 5 for plan B), so code walking
     * a day must use its own length.
     */
    static final String[][] PlanB1 = new String[][]{
            {"胸大肌", "哑铃卧推", "3/组 10/次", "video_e11"},
            {"上胸肌", "上斜杠铃卧推", "3/组 10/次", "video_e21"},
            {"胸大肌", "史密斯卧推", "3/组 10/次", "video_e13"},
            {"上胸肌", "上斜哑铃飞鸟", "3/组 10/次", "video_e22"},
            {"中胸肌", "蝴蝶夹胸", "3/组 10/次", "video_e14"},
            {"上胸肌", "上斜哑铃卧推", "3/组 10/次", "video_e23"},
            {"胸大肌", "下斜哑铃飞鸟", "3/组 10/次", "video_e12"},

    };
    static final String[][] PlanB2 = new String[][]{
            {"斜方肌中", "引体向上", "3/组 12/次", "video_d31"},
            {"背部肌肉", "杠铃划船", "3/组 12/次", "video_d12"},
            {"斜方肌中", "背阔肌下拉", "3/组 10/次", "video_d32"},
            {"背部肌肉", "哑铃划船", "3/组 12/次", "video_d11"},
    };
    static final String[][] PlanB3 = new String[][]{
            {"三角肌前束", "哑铃前平举", "3/组 10/次", "video_a11"},
            {"三角肌中束", "哑铃侧平举", "3/组 10/次", "video_a21"},
            {"三角肌后束", "俯身哑铃侧平举", "3/组 10/次", "video_a31"},
            {"三角肌前束", "坐姿哑铃推举", "3/组 10/次", "video_a12"},
            {"三角肌中束", "直杆窄握直拉", "3/组 10/次", "video_a22"},
            {"三角肌后束", "俯身哑铃上拉", "3/组 10/次", "video_a32"},
    };
    static final String[][] PlanB4 = new String[][]{
            {"肱三头肌", "坐姿哑铃屈臂伸", "3/组 12/次", "video_c21"},
            {"肱三头肌", "仰卧臂屈伸", "3/组 12/次", "video_c22"},
            {"肱三头肌", "坐姿杠铃屈臂伸", "3/组 12/次", "video_c23"},
    };
    static final String[][] PlanB5 = new String[][]{
            {"肱二头肌", "垂式弯举", "3/组 10/次", "video_c11"},
            {"肱二头肌", "杠铃弯举", "3/组 10/次", "video_c12"},
            {"肱二头肌", "仰卧弯举", "3/组 10/次", "video_c13"},
            {"肱肌", "坐姿哑铃臂弯举", "3/组 10/次", "video_c31"},
            {"肱肌", "直板哑铃托臂弯举", "3/组 10/次", "video_c33"},
    };
    static final String[][] PlanB6 = new String[][]{
            {"股四头肌", "哑铃深蹲", "3/组 12/次", "video_g11"},
            {"腿部后侧", "俯卧双腿屈伸", "3/组 12/次", "video_g21"},
            {"髋内收肌", "哑铃侧弓步", "3/组 12/次", "video_g31"},
            {"小腿肌肉", "杠铃站姿提踵", "3/组 12/次", "video_h11"},
            {"大腿肌肉", "杠铃深蹲(全蹲)", "3/组 12/次", "video_g12"},
    };

    /**
     * Six labels although only four distinct day tables exist; days five and six reuse earlier
     * tables below.
     */
    static final String[] PlanC = new String[]{"周一", "周二", "周三", "周四", "周五", "周六"};
    static final String[] PlanCcontent = new String[]{
            "周一：胸、前臂外侧、腹部",
            "周二：背、肱二头肌、前臂内侧",
            "周三：肩、肱三头肌、腹肌",
            "周四：大腿、小腿",
            "周五：胸、前臂外侧、腹部",
            "周六：背、肱二头肌、前臂内侧"
    };
    /**
     * From plan C on, the third field lists reps per set separated by 、, so the number of sets is
     * the count of items, e.g. "8、6、6、8" is four sets.
     */
    static final String[][] PlanC1 = new String[][]{
            {"胸大肌", "哑铃卧推", "8、6、6、8", "video_e11"},
            {"上胸肌", "上斜哑铃飞鸟", "12、10、12", "video_e22"},
            {"胸大肌", "蝴蝶夹胸", "15、12、15", "video_e14"},
            {"前臂肱肌", "杠铃臂弯举", "12、10、10、12", "video_b12"},
            {"腕伸肌", "哑铃腕弯举", "25、20、20、25", "video_b21"},
            {"腹直肌", "仰卧腿举", "25、20、20、25", "video_f11"},
            {"腹直肌", "单杠曲膝上举", "25、20、20、25", "video_f13"},
            {"腹斜肌", "单臂哑铃侧屈", "25、20、20、25", "video_f31"},
    };
    static final String[][] PlanC2 = new String[][]{
            {"斜方肌", "负重引体向上", " 8、6、6、8", "video_d31"},
            {"背阔肌", "哑铃划船", "10、6、6、8", "video_d11"},
            {"斜方肌", "背阔肌下拉", "10、12、10", "video_d32"},
            {"背部肌肉", "坐姿划船", "15、12、15", "video_d13"},
            {"肱二头肌", "垂式弯举", "8、6、6、8", "video_c11"},

            {"肱二头肌", "哑铃臂弯举", "12、10、12", "video_c31"},
            {"肱二头肌", "仰卧弯举", "12、10、12", "video_c13"},
            {"腕伸肌", "杠铃腕弯举", "15、12、15", "video_b22"},
            {"腕伸肌", "哑铃腕弯举", "15、20、15", "video_b21"},
            {"竖脊肌", "哑铃直腿硬拉", "12、10、12", "video_f21"},
            {"竖脊肌", "俯卧挺身", "12、10、10、12", "video_f23"},

    };
    static final String[][] PlanC3 = new String[][]{
            {"三角肌前束", "坐姿哑铃推举", "10、8、8、10", "video_a12"},
            {"三角肌前束", "哑铃前平举", "12、10、10、12", "video_a11"},
            {"三角肌中束", "哑铃侧平举", "15、15、15", "video_a21"},
            {"三角肌后束", "俯身哑铃上拉", "10、8、8、10", "video_a32"},
            {"肱三头肌", "仰卧臂屈伸", "15、20、20、15", "video_c22"},
            {"肱三头肌", "哑铃屈臂伸", "10、8、10", "video_c21"},
            {"肱三头肌", "坐姿杠铃屈臂伸", "15、12、12", "video_c23"},
            {"腹肌", "剪刀式仰卧起坐", "25、20、20", "video_f12"},
            {"腹肌", "坐姿曲膝上举", "25、20、20", "video_f14"},
    };
    static final String[][] PlanC4 = new String[][]{
            {"股四头肌", "哑铃深蹲", "8、6、6、8", "video_g11"},
            {"股四头肌", "器械双腿前屈伸", "12、10、10", "video_g13"},
            {"腿部后侧", "俯卧双腿屈伸", "15、15、15", "video_g21"},
            {"髋内收肌", "哑铃侧弓步", "15、20、15", "video_g31"},
            {"小腿", "杠铃站姿提踵", "10、12、12、10", "video_h11"},
            {"小腿", "坐姿哑铃提踵", "10、12、12、10", "video_h13"},
            {"股四头肌", "杠铃深蹲", "15、12、10", "video_g12"},
    };
    /**
     * Aliases rather than copies: PlanC5 is the same array object as PlanC1 and PlanC6 as PlanC2.
     * A change to a row here therefore shows up on both the first and the fifth (or second and
     * sixth) day.
     */
    static final String[][] PlanC5 = PlanC1;
    static final String[][] PlanC6 = PlanC2;
    /**
     * Four weekdays matching PlanD1 to PlanD4, giving animList[3] four day tables.
     */
    static final String[] PlanD = new String[]{"周一", "周三", "周四", "周六"};
    static final String[] PlanDcontent = new String[]{
            "周一：肩部、肱三头肌、竖脊肌",
            "周三：背部、腹部",
            "周四：胸肌、肱二头肌、腕伸肌",
            "周六：腹部、腿部"
    };
    /**
     * Uses the same per-set rep format as plan C; several rows share video keys with other plans,
     * since a key identifies the exercise, not the plan.
     */
    static final String[][] PlanD1 = new String[][]{
            {"三角肌前束", "坐姿哑铃推举", "10、12、10、8", "video_a12"},
            {"三角肌中束", "哑铃侧平举", "10、12、10、8", "video_a21"},
            {"三角肌后束", "俯身哑铃侧平举", "10、12、10、8", "video_a31"},
            {"三角肌前束", "哑铃前平举", "10、12、10、8", "video_a11"},
            {"肱三头肌", "坐姿哑铃屈臂伸", "10、12、10、8", "video_c21"},
            {"肱三头肌", "仰卧臂屈伸", "10、12、10、8", "video_c22"},
            {"肱三头肌", "坐姿杠铃屈臂伸", "10、12、10、8", "video_c23"},
            {"竖脊肌", "哑铃直腿硬拉", "12、10、12", "video_f21"},
            {"竖脊肌", "俯卧挺身", "12、10、10、12", "video_f23"},
    };
    static final String[][] PlanD2 = new String[][]{
            {"斜方肌", "负重引体向上", " 8、6、6、8", "video_d31"},
            {"背阔肌", "哑铃划船", "10、6、6、8", "video_d11"},
            {"斜方肌", "背阔肌下拉", "10、12、10", "video_d32"},
            {"背部肌肉", "坐姿划船", "15、12、15", "video_d13"},
            {"腹肌", "剪刀式仰卧起坐", "25、20、20", "video_f12"},
            {"腹肌", "坐姿曲膝上举", "25、20、20", "video_f14"},

    };
    static final String[][] PlanD3 = new String[][]{
            {"胸大肌", "哑铃卧推", "8、6、6、8", "video_e11"},
            {"上胸肌", "上斜哑铃飞鸟", "12、10、12", "video_e22"},
            {"胸大肌", "蝴蝶夹胸", "15、12、15", "video_e14"},
            {"肱二头肌", "垂式弯举", "8、6、6、8", "video_c11"},
            {"肱二头肌", "哑铃臂弯举", "12、10、12", "video_c31"},
            {"肱二头肌", "仰卧弯举", "12、10、12", "video_c13"},
            {"腕伸肌", "杠铃腕弯举", "15、12、15", "video_b22"},
            {"腕伸肌", "哑铃腕弯举", "15、20、15", "video_b21"},

    };
    static final String[][] PlanD4 = new String[][]{
            {"股四头肌", "哑铃深蹲", "8、6、6、8", "video_g11"},
            {"股四头肌", "器械双腿前屈伸", "12、10、10", "video_g13"},
            {"腿部后侧", "俯卧双腿屈伸", "15、15、15", "video_g21"},
            {"髋内收肌", "哑铃侧弓步", "15、20、15", "video_g31"},
            {"小腿", "杠铃站姿提踵", "10、12、12、10", "video_h11"},
            {"小腿", "坐姿哑铃提踵", "10、12、12、10", "video_h13"},
            {"腹肌", "剪刀式仰卧起坐", "25、20、20", "video_f12"},
            {"腹肌", "坐姿曲膝上举", "25、20、20", "video_f14"},
    };
    static {
        // Runs after all the static field initialisers above, which Java executes in textual
        // order, so every Plan?n table is already non-null when it is placed here. Day order in
        // each row must match the weekday order in the corresponding planWeek entry.
        animList[0] = new String[][][]{PlanA1, PlanA2, PlanA3};
        animList[1] = new String[][][]{PlanB1, PlanB2, PlanB3, PlanB4, PlanB5, PlanB6};
        // Positions 4 and 5 receive PlanC5 and PlanC6, so they hold the same arrays as positions 0
        // and 1.
        animList[2] = new String[][][]{PlanC1, PlanC2, PlanC3, PlanC4, PlanC5, PlanC6};
        animList[3] = new String[][][]{PlanD1, PlanD2, PlanD3, PlanD4};

        // Stores the weekday arrays themselves, not copies, so planWeek[i] and the PlanA to PlanD
        // fields refer to the same array objects.
        planWeek[0]=PlanA;
        planWeek[1]=PlanB;
        planWeek[2]=PlanC;
        planWeek[3]=PlanD;

    }

}
