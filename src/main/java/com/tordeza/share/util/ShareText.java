/*
 * Supplies fixed Chinese slogans and builds the text and URL shown when users share results.
 * buildShareUrl writes exam results into a query string and URL-encodes only the free-text fields.
 * The other builders embed an invite code or pick a message from a flag. Every builder, unlike the
 * slogan getters, first asks the Robust patch proxy whether a patched version exists and, if so,
 * returns that result under its own method id.
 */
package com.tordeza.share.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareText {
    /**
     * Filled in by the Robust hot-fix runtime when a patch is loaded; while it is null, every
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Slogan getters return constant strings and do no patch check.
     */
    public static String getSloganOne(){
        return "医学考研党的随身测验秘籍，真题神马的都不是事儿！";
    }
    public static String getSloganTwo(){
        return "双模式自测，答案详解析。成绩？排名？热门学校？报考次数？...一键全知晓！";
    }

    public static String buildShareUrl(String score, String timeConsume, long nationalRanking, long schoolRanking, String schoolName,
                                 int rightNum, int wrongNum, int notDoNum, String epilogue1, String epilogue2) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{score, timeConsume, new Long(nationalRanking), new Long(schoolRanking), schoolName, new Integer(rightNum), new Integer(wrongNum), new Integer(notDoNum), epilogue1, epilogue2},null,changeQuickRedirect,true,
                1155)){
            return (String)PatchProxy.accessDispatch(new Object[]{score, timeConsume, new Long(nationalRanking), new Long(schoolRanking), schoolName, new Integer(rightNum), new Integer(wrongNum), new Integer(notDoNum), epilogue1, epilogue2},null,changeQuickRedirect,true,
                    1155);
        }
        // These empty defaults mean a null or empty school name or epilogue still produces its key
        // with an empty value, for example schoolName=&.
        String name = "";
        String edq1 = "";
        String edq2 = "";
        try {
            // URLEncoder turns spaces into + and non-ASCII characters into UTF-8 percent escapes,
            // so a school name "A B" becomes A+B. Every JVM must support UTF-8, so the catch is
            // not expected to run.
            if (!TextUtils.isEmpty(schoolName)) {
                name = URLEncoder.encode(schoolName, "UTF-8");
            }
            if (!TextUtils.isEmpty(epilogue1)) {
                edq1 = URLEncoder.encode(epilogue1, "UTF-8");
            }
            if (!TextUtils.isEmpty(epilogue2)) {
                edq2 = URLEncoder.encode(epilogue2, "UTF-8");
            }
        } catch (UnsupportedEncodingException t) {
            t.printStackTrace();
        }

        // score and timeConsume are inserted exactly as given, so they must already be URL-safe.
        // The long and int fields are written as their decimal text.
        StringBuilder builder = new StringBuilder("http://www.share.example/front/APP/share/index.html?");
        builder.append("score=");
        builder.append(score);
        builder.append("&");
        builder.append("timeConsum");
        builder.append("=");
        builder.append(timeConsume);
        builder.append("&");
        builder.append("nationalRanking");
        builder.append("=");
        builder.append(nationalRanking);
        builder.append("&");
        builder.append("schoolRanking");
        builder.append("=");
        builder.append(schoolRanking);
        builder.append("&");
        builder.append("schoolName");
        builder.append("=");
        builder.append(name);
        builder.append("&");
        builder.append("rightQueNum");
        builder.append("=");
        builder.append(rightNum);
        builder.append("&");
        builder.append("wrongQueNum");
        builder.append("=");
        builder.append(wrongNum);
        builder.append("&");
        builder.append("notDoQueNum");
        builder.append("=");
        builder.append(notDoNum);
        builder.append("&");
        builder.append("epilogue1");
        builder.append("=");
        builder.append(edq1);
        builder.append("&");
        builder.append("epilogue2");
        builder.append("=");
        builder.append(edq2);

        return builder.toString();
    }

    public static String getSloganThree(){
        return "我用医途学习病例，体验到当医生的感觉！快来试试吧";
    }
    public static String getSloganFour(){
        return "考研闹钟，专享课程随身听，新用户注册即送豪华积分礼包";
    }
    public static String getSloganFive(){
        return "快来医途讨论区参与主题讨论吧！";
    }
    public static String getSloganSix(){
        return "模拟医生接诊过程，真实病例，随时掌上体验，新用户注册即送豪华积分礼包";
    }
    public static String getSloganSeven(){
        return "我在医途学习病例，邀请你和我一起体验虚拟临床诊疗~还可以医学考研测试哦！";
    }
    public static String getSloganEight(){
        return "病例学霸榜，与全国的医学朋友们一起挑战！你的诊疗水平咋样？究竟谁才是真正的学霸？快来跟我PK，咱们一战得分晓！";
    }
    /**
     * The code sits between the two fixed phrases unchanged; StringBuilder.append writes a null
     * code as the text null.
     */
    public static String buildInviteText(String code){
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{code},null,changeQuickRedirect,true,
                1156)){
            return (String)PatchProxy.accessDispatch(new Object[]{code},null,changeQuickRedirect,true,
                    1156);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("快拿邀请码");
        builder.append(code);
        builder.append("来领取积分，更多精选病例和考研真题等你来");
        return builder.toString();
    }
    public static String buildScoreText(String flag, String score){
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{flag, score},null,changeQuickRedirect,true,
                1157)){
            return (String)PatchProxy.accessDispatch(new Object[]{flag, score},null,changeQuickRedirect,true,
                    1157);
        }
        // Switching on a String throws NullPointerException when flag is null. Flag 0 embeds the
        // score, 1 returns a fixed challenge line, and any other value returns the generic study
        // line.
        switch (flag) {
            case "0":
                StringBuilder builder = new StringBuilder();
                builder.append("我在病例考试中得了");
                builder.append(score);
                builder.append("分，你能得多少分？进来看看吧~");
                return builder.toString();
            case "1":
                return "自测一下，看看你离学神还有多远？";
            default:
                return "了不起的病例，新技能get，你们也来一起学习吧~";
        }
    }
    public static String buildLearningText(String flag){
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{flag},null,changeQuickRedirect,true,
                1158)){
            return (String)PatchProxy.accessDispatch(new Object[]{flag},null,changeQuickRedirect,true,
                    1158);
        }
        // Uses the same flag scheme as buildScoreText but inserts no value; a null flag also
        // throws NullPointerException.
        switch (flag){
            case "0":
                return "我用医途参加病例考试，模拟临床医生接诊，全面考核临床思维能力";
            case "1":
                return "我用医途测试自己的临床思维能力，提升很大，你也加入吧。";
            default:
                return "我用医途学习病例，体验到当医生的乐趣,更多病例等你来学。";
        }
    }
    /**
     * Like the other slogans, these return constants with no patch check.
     */
    public static String getSloganNine(){
        return "四海八荒觅神医，病例挑战就等你！";
    }
    public static String getSloganTen(){
        return "“医途杯”全国临床思维病例挑战赛";
    }

}
