/*
 * Builds the two display lines for a score. buildMessages picks a score-band line, then either a
 * rank line or a score-change line. Each line is chosen by walking ascending bound arrays until
 * the score or delta falls below a bound. Where a band has two phrasings, the parity of the
 * current time picks one. A mode of 44 switches both bound arrays to the smaller scale. Every
 * method except pickDeltaMessage first offers its call to patchRedirect through PatchProxy.
 */
package com.tordeza.tools;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 成绩雷达显示语
 */

public class ScoreMessages {

    /**
     * Null unless assigned elsewhere. While it is null, each patch check falls through to the
     * local code.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Every band array holds exactly two phrasings, matching the 0 or 1 that randomIndex returns,
     * so no band may shrink below two entries.
     */
    private static final String[] messagesBand1 = new String[]{
            "懒鬼，“知识”还在口腔里，仅仅被咀嚼肌咬碎了一点点",
            "学水，你确定准备考研吗"
    };
    private static final String[] messagesBand2 = new String[]{
            "懒鬼，“知识”还在口腔里，仅仅被唾液酶溶解一丢丢哟",
            "学废，你是在反选答案吗"
    };
    private static final String[] messagesBand3 = new String[]{
            "懒猪，再努力一些吧，“知识”可不满足食管这个小管腔",
            "学渣，上课说笑，下课睡觉"
    };
    private static final String[] messagesBand4 = new String[]{
            "懒猪，再努力一些吧，“知识”食物快走完食道了",
            "学弱，卸载游戏，现在还来得及"
    };
    private static final String[] messagesBand5 = new String[]{
            "少年，“知识”食物快到胃部了",
            "学弱，卸载游戏，现在还来得及"
    };
    private static final String[] messagesBand6 = new String[]{
            "哥们儿，有了胃酸和胃蛋白酶，“知识”消化得可以啊",
            "学弱，看几本好书，你还有救"
    };
    private static final String[] messagesBand7 = new String[]{
            "哥们儿，再加把劲，“知识”食物快到十二指肠了",
            "学弱，看几本好书，你还有救"
    };
    private static final String[] messagesBand8 = new String[]{
            "哥们儿，历经千辛万苦，“知识”食物终于到小肠了",
            "学屌，距离大神仅差一步"
    };
    private static final String[] messagesBand9 = new String[]{
            "亲爱的，“知识”到了小肠，营养被吸收一大半了，你真是棒棒哒",
            "学酥，可以教我复习么"
    };
    private static final String[] messagesBand10 = new String[]{
            "亲爱的，“知识”到了小肠，营养被充分吸收",
            "学糕，这一波真是666"
    };
    private static final String[] messagesBand11 = new String[]{
            "亲爱的，“知识”到了小肠，营养被充分吸收，你真是棒棒哒",
            "学仙，分数这么高，家里造吗"
    };
    private static final String[] messagesBand12 = new String[]{
            "主人，大肠连知识的水分都不放过，你把“知识”真是啃的还剩一点点渣啦",
            "学糕，狂拽炫酷屌炸天"
    };
    private static final String[] messagesBand13 = new String[]{
            "主人，大肠连水分都不放过，你把“知识”真是啃的渣都不剩啦",
            "学神，给大家留条活路，求错几题"
    };

    /**
     * Used when mode is 44. These are ascending upper bounds, exclusive except the last, and
     * the band at index i picks messagesBand(i+1).
     */
    private static final int[] scoreBandsSpecial = new int[]{7, 13, 18, 24, 29, 35, 41, 47, 53, 59, 64, 72, 75};
    /**
     * Default score bounds, read the same way as the special ones. For example, 100.5 is not below
     * 61 or 81 but is below 101, so it takes messagesBand3. Exactly 300 still takes
     * messagesBand13.
     */
    private static final int[] scoreBands = new int[]{61, 81, 101, 121, 141, 161, 181, 201, 221, 251, 281, 291, 300};
    /**
     * Bounds on the score change used in mode 44. pickDeltaMessage compares the delta against them
     * in order.
     */
    private static final int[] deltaBandsSpecial = new int[]{-17, -13, -9, -5, 0, 5, 9, 13, 17};
    /**
     * Default bounds on the score change. For example, a delta of -15 is not below -41, -31 or -21
     * but is below -11, so it returns the fourth message.
     */
    private static final int[] deltaBands = new int[]{-41, -31, -21, -11, 0, 11, 21, 31, 41};

    /**
     * 拼接成绩雷达的显示语句
     */
    public static String[] buildMessages(float currentScore, long schoolRank, long nationalRank, String schoolName, int mode, float beforeScore) {
        // When PatchProxy supports the call, its result replaces both lines.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{currentScore, schoolRank, nationalRank, schoolName, mode, beforeScore}, null, patchRedirect, true, 6244)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{currentScore, schoolRank, nationalRank, schoolName, mode, beforeScore}, null, patchRedirect, true, 6244);
        }
        // Index 0 is the score-band line. Index 1 is either the rank line or the
        // change-since-last-time line.
        String[] results = new String[2];

        // A mode of 44 selects the special bounds, and any other value uses the defaults.
        results[0] = (44 == mode) ?
                pickBandMessage(currentScore, scoreBandsSpecial) : pickBandMessage(currentScore, scoreBands);

        // Only when schoolRank is 1 to 5 is the second line built from nationalRank. Otherwise
        // it compares against beforeScore.
        if (0 < schoolRank && 5 >= schoolRank) {
            // The school name is passed through for the above-30 case of buildRankMessage.
            results[1] = buildRankMessage(nationalRank, schoolName);
        } else {
            // Example with the default bounds: a current score of 90 and a beforeScore of 70 give
            // a delta of 20. That is not below 11 but is below 21, so the seventh message is
            // returned.
            results[1] = (44 == mode) ?
                    pickDeltaMessage(currentScore - beforeScore, deltaBandsSpecial) : pickDeltaMessage(currentScore - beforeScore, deltaBands);
        }
        return results;
    }

    /**
     * 选取话术
     */
    private static String pickBandMessage(float score, int[] bands) {
        // A supported patch returns its own string, and no band is checked.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{score, bands}, null, patchRedirect, true, 6245)) {
            return (String) PatchProxy.accessDispatch(new Object[]{score, bands}, null, patchRedirect, true, 6245);
        }
        // A score above the last bound, or NaN, matches no band and yields an empty string.
        if (score < bands[0]) return messagesBand1[randomIndex()];
        else if (score < bands[1]) return messagesBand2[randomIndex()];
        else if (score < bands[2]) return messagesBand3[randomIndex()];
        else if (score < bands[3]) return messagesBand4[randomIndex()];
        else if (score < bands[4]) return messagesBand5[randomIndex()];
        else if (score < bands[5]) return messagesBand6[randomIndex()];
        else if (score < bands[6]) return messagesBand7[randomIndex()];
        else if (score < bands[7]) return messagesBand8[randomIndex()];
        else if (score < bands[8]) return messagesBand9[randomIndex()];
        else if (score < bands[9]) return messagesBand10[randomIndex()];
        else if (score < bands[10]) return messagesBand11[randomIndex()];
        else if (score < bands[11]) return messagesBand12[randomIndex()];
        else if (score <= bands[12]) return messagesBand13[randomIndex()];
        // The caller stores this empty string as the first line unchanged.
        return "";
    }

    /**
     * 随机数
     */
    private static int randomIndex() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 6246)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 6246);
        }
        // The result is 1 when the current millisecond count is odd and 0 when it is even. Two
        // calls in the same millisecond get the same index.
        return (System.currentTimeMillis() % 2 != 0) ? 1 : 0;
    }

    /**
     * 选取话术
     */
    private static String pickDeltaMessage(float delta, int[] bands) {
        // Any delta below the second bound gets the same first text. A delta at or above the
        // eighth bound, or NaN, ends on the final text either way.
        if (delta < bands[0]) return "无语了，成绩直线下降，要努力再努力啊";
        else if (delta < bands[1]) return "无语了，成绩直线下降，要努力再努力啊";
        else if (delta < bands[2]) return "为什么比上次差了这么多，最近干嘛去了";
        else if (delta < bands[3]) return "退步太多了，不能放松啊";
        else if (delta < bands[4]) return "比上次退步了一点点哦";
        else if (delta < bands[5]) return "比上次进步了一丢丢哦";
        else if (delta < bands[6]) return "不错哦，继续努力吧";
        else if (delta < bands[7]) return "比上次进步得太多了，让我刮目相看啊";
        else if (delta < bands[8]) return "为什么突然进步神速？";
        // A delta at or above the last bound, or NaN, which fails every comparison, reaches this
        // line.
        return "为什么突然进步神速？";
    }

    /**
     * 拼接话术
     */
    private static String buildRankMessage(long nationalRank, String schoolName) {
        // A supported patch returns its own rank line in place of the checks below.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{nationalRank, schoolName}, null, patchRedirect, true, 6247)) {
            return (String) PatchProxy.accessDispatch(new Object[]{nationalRank, schoolName}, null, patchRedirect, true, 6247);
        }
        // A value of 0 gives an empty string. Anything up to 10, including negatives, gets the
        // first line, 11 to 30 gets the second, and above 30 names the school.
        if (0 == nationalRank) return "";
        if (10 >= nationalRank) return "你已到达登封造级的地步了";
        if (30 >= nationalRank) return "还有学校能阻止你吗？";
        // A null schoolName is concatenated as the text "null".
        return schoolName + "已经满足不了你了，试试别的院校吧";
    }
}
