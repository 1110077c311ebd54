/*
 * Static helpers shared across screens: clearing the stored login and telling the server on
 * logout, colouring parts of a TextView, deriving and caching a hashed device identifier, turning
 * grade and level codes into letters or image resources, masking an 11-digit phone number, and
 * widening TabLayout tab spacing through reflection. The class keeps no mutable state in fields
 * besides changeQuickRedirect. getDeviceToken is the only method that calls another one here: it
 * reads a cached value and falls back to getDeviceId. Most methods open with the same guard, which
 * hands the call to an installed patch.
 */
package com.tordeza.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.BaseConstant;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.support.account.LogoutRequester;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.utils.MD5;

import java.lang.reflect.Field;

public class AppHelper {

    /**
     * Robust patch hook. When it is non-null and PatchProxy.isSupport accepts a call, a guarded
     * method passes its arguments to PatchProxy.accessDispatch or accessDispatchVoid. It then
     * returns that result without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Role labels for doctor, teacher, student and other, in that order.
     */
    public final static String[] roleNames = new String[] {"医生", "教师", "学生", "其它"};
    /**
     * Gender labels, male then female; getRoleType compares its text against these two entries.
     */
    public final static String[] genderNames = new String[] {"男", "女"};

    public static void logout(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6208)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 6208);
        } else {
            // Opens preferences file "TordeZa" in mode 0 (MODE_PRIVATE) through the application
            // context. The seven stored login, profile and unfinished-exam keys are removed, and
            // commit() writes the change synchronously before the server call starts. The local
            // data is therefore already gone whatever happens to the request.
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(
                    "TordeZa", 0).edit();
            editor.remove("account_name");
            editor.remove("password");
            editor.remove("userId");
            editor.remove("userName");
            editor.remove("userAvatar");
            editor.remove("unfinished_examination");
            editor.remove("unfinished_num");
            editor.commit();

            // Sent only after the local keys are cleared; the requester is given the application
            // context, not the one passed in.
            new LogoutRequester(context.getApplicationContext()).request();
        }
    }

    /**
     * Returns 1 when text equals genderNames[0], 2 when it equals genderNames[1], and 3 for
     * anything else. A null text also gives 3, because equals is called on the array entry rather
     * than on text.
     */
    public static int getRoleType(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, 6211)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, 6211);
        }
        return genderNames[0].equals(text) ? 1 : (genderNames[1].equals(text) ? 2 : 3);
    }

    /**
     * Colours one range of the TextView's current text. The start is the first index of before
     * plus beforeEnd, and the end is the first index of after plus afterStart. In "Score: 85 pts",
     * with before "Score: " and beforeEnd 7, and after " pts" and afterStart 0, the range is 7 to
     * 9, which colours "85". colorId is handed to ForegroundColorSpan as the colour value itself.
     */
    public static void highlightText(String before, String after, int beforeEnd, int afterStart, TextView textView,
                                     int colorId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{before, after, new Integer(beforeEnd),
                new Integer(afterStart), textView, new Integer(colorId)}, null, changeQuickRedirect, true, 6213)) {
            PatchProxy.accessDispatchVoid(new Object[]{before, after, new Integer(beforeEnd), new Integer(afterStart),
                    textView, new Integer(colorId)}, null, changeQuickRedirect, true, 6213);
            return;
        }
        String text = textView.getText().toString();
        // indexOf returns -1 when a marker is absent, so both markers must occur and must give 0
        // <= start <= end <= text length; otherwise setSpan throws.
        int start = text.indexOf(before) + beforeEnd;
        int end = text.indexOf(after) + afterStart;
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * Displays whole, not the TextView's current text, with the characters of target that appear
     * in it coloured red. An empty or null target blanks the view instead.
     */
    public static void highlightChars(TextView textView, String target, String whole) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{textView, target, whole}, null, changeQuickRedirect, true, 6214)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView, target, whole}, null, changeQuickRedirect, true, 6214);
            return;
        }
        if (TextUtils.isEmpty(target)) {
            textView.setText("");
            return;
        }

        int texLength = target.length(); // 总共字符总数
        SpannableStringBuilder style = new SpannableStringBuilder(whole);
        for (int i = 0; i < texLength; i++) {
            // 循环遍历验证本文
            if (whole.contains(target.charAt(i) + "")) {
                // indexOf finds only the first match, so a character repeated in target lands on
                // the same one-character span each time. For example, target "aa" in "banana"
                // colours only index 1.
                int start = whole.indexOf(target.charAt(i) + ""); // 起始字符
                int end = start + 1; // 结束位置
                style.setSpan(
                        new ForegroundColorSpan(android.graphics.Color.RED), start,
                        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(style);
    }

    /** 获取设备标识 */
    public static String getDeviceToken(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6216)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6216);
        } else {
        	// The identifier is computed once by getDeviceId and saved under "deviceToken". Later
        	// calls return the stored value instead of recomputing it, so a change in the inputs
        	// getDeviceId reads does not change the token.
        	String DEVICETOKENID = SharedPreferencesUtils.getParam(context, "deviceToken");
        	if(TextUtils.isEmpty(DEVICETOKENID) == true)
        	{
        		DEVICETOKENID = getDeviceId(context);
        		SharedPreferencesUtils.saveParam(context, "deviceToken", DEVICETOKENID);
        	}
        	
        	LogUtils.d("TordeZaUtils", "DEVICETOKENID = " + DEVICETOKENID);
        	
            return DEVICETOKENID;
        }
    }

    /**
     * Fills the letter, sign and level-background images for a BaseConstant grade code. A grades
     * get golden sign icons, the high background and a red silk. B+ down to D get blue signs, the
     * medium background and a yellow silk. F and any unknown code get the F letter, the low
     * background and a blue silk. Grades with no plus or minus set resource 0, which leaves the
     * sign view empty. silkImageView is used only when hasSilk is true, so it may be null when
     * hasSilk is false; in that case it keeps whatever image it already had.
     */
    public static void setGradeImages(int grade, ImageView letterImageView, ImageView plusMinusImageView,
            ImageView levelImageView, ImageView silkImageView, boolean hasSilk) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(grade), letterImageView,
                plusMinusImageView, levelImageView, silkImageView, new Boolean(hasSilk)}, null, changeQuickRedirect, true, 6217)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(grade), letterImageView, plusMinusImageView,
                    levelImageView, silkImageView, new Boolean(hasSilk)}, null, changeQuickRedirect, true, 6217);
            return;
        }
        switch (grade) {
            case BaseConstant.GRADE_A_PLUS: // A+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_golden_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                if(hasSilk)
                {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_red_silk);
                }
                break;
            case BaseConstant.GRADE_A: // A
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                if(hasSilk)
                {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_red_silk);
                }
                break;
            case BaseConstant.GRADE_A_SUBTRACTION: // A-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_golden_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                if(hasSilk)
                {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_red_silk);
                }
                break;
            case BaseConstant.GRADE_B_PLUS: // B+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_B: // B
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_B_SUBTRACTION: // B-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_C_PLUS: // C+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_C: // C
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_C_SUBTRACTION: // C-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_D_PLUS: // D+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_d);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_D: // D
                letterImageView.setImageResource(R.mipmap.ic_score_grad_d);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_yellow_silk);
                }
                break;
            case BaseConstant.GRADE_F: // F
                letterImageView.setImageResource(R.mipmap.ic_score_grad_f);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_low);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_blue_silk);
                }
                break;
            // Any code that is not one of the listed constants renders exactly like F.
            default:
                letterImageView.setImageResource(R.mipmap.ic_score_grad_f);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_low);
                if (hasSilk) {
                    silkImageView.setImageResource(R.mipmap.bg_self_case_level_blue_silk);
                }
                break;
        }
    }

    /**
     * Same grade-to-image mapping as setGradeImages, minus the silk view. The two switches have to
     * be changed together whenever a grade's images change.
     */
    public static void setGradeImagesSimple(int grade, ImageView letterImageView, ImageView plusMinusImageView,
            ImageView levelImageView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(grade), letterImageView,
                plusMinusImageView, levelImageView}, null, changeQuickRedirect, true, 6218)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(grade), letterImageView, plusMinusImageView,
                    levelImageView}, null, changeQuickRedirect, true, 6218);
            return;
        }
        switch (grade) {
            case BaseConstant.GRADE_A_PLUS: // A+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_golden_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                break;
            case BaseConstant.GRADE_A: // A
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                break;
            case BaseConstant.GRADE_A_SUBTRACTION: // A-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_a);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_golden_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_high);
                break;
            case BaseConstant.GRADE_B_PLUS: // B+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_B: // B
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_B_SUBTRACTION: // B-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_b);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_C_PLUS: // C+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_C: // C
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_C_SUBTRACTION: // C-
                letterImageView.setImageResource(R.mipmap.ic_score_grad_c);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_sub);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_D_PLUS: // D+
                letterImageView.setImageResource(R.mipmap.ic_score_grad_d);
                plusMinusImageView.setImageResource(R.mipmap.ic_grad_blue_plus);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_D: // D
                letterImageView.setImageResource(R.mipmap.ic_score_grad_d);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_medium);
                break;
            case BaseConstant.GRADE_F: // F
                letterImageView.setImageResource(R.mipmap.ic_score_grad_f);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_low);
                break;
            default:
                letterImageView.setImageResource(R.mipmap.ic_score_grad_f);
                plusMinusImageView.setImageResource(0);
                levelImageView.setImageResource(R.mipmap.bg_self_case_test_level_low);
                break;
        }
    }

    /** 通过分数获取标识 
     * @param grade*/
    public static String getGradeLetter(int grade) {
        // This method has no patch guard, so it always runs this body. Any code outside the
        // BaseConstant grades yields "F", the same result as GRADE_F.
        switch (grade) {
            case BaseConstant.GRADE_A_PLUS: // A+
                return "A+";
            case BaseConstant.GRADE_A: // A
                return "A";
            case BaseConstant.GRADE_A_SUBTRACTION: // A-
                return "A-";
            case BaseConstant.GRADE_B_PLUS: // B+
                return "B+";
            case BaseConstant.GRADE_B: // B
                return "B";
            case BaseConstant.GRADE_B_SUBTRACTION: // B-
                return "B-";
            case BaseConstant.GRADE_C_PLUS: // C+
                return "C+";
            case BaseConstant.GRADE_C: // C
                return "C";
            case BaseConstant.GRADE_C_SUBTRACTION: // C-
                return "C-";
            case BaseConstant.GRADE_D_PLUS: // D+
                return "D+";
            case BaseConstant.GRADE_D: // D
                return "D";
            case BaseConstant.GRADE_F: // F
                return "F";
            default:
                return "F";
        }
    }

    /** 通过分级获取标识
     * @param level */
    public static String getGradeLetterByLevel(int level) {
        // Levels run from 12 for A+ down to 1 for F, one step per letter grade; for example, 9
        // gives "B+" and 4 gives "C-". Any other level returns an empty string, whereas
        // getGradeLetter falls back to "F".
        switch (level) {
            case 12: // A+
                return "A+";
            case 11: // A
                return "A";
            case 10: // A-
                return "A-";
            case 9: // B+
                return "B+";
            case 8: // B
                return "B";
            case 7: // B-
                return "B-";
            case 6: // C+
                return "C+";
            case 5: // C
                return "C";
            case 4: // C-
                return "C-";
            case 3: // D+
                return "D+";
            case 2: // D
                return "D";
            case 1: // F
                return "F";
            default:
                return "";
        }
    }

    /** 设置等级图标*/
    public static void setLevelImage(int level, ImageView imageView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(level), imageView}, null, changeQuickRedirect, true, 6219)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(level), imageView}, null, changeQuickRedirect, true, 6219);
            return;
        }
        // Levels 1 to 20 each have their own image; 0, negative values and anything above 20 fall
        // back to ic_badge.
        switch (level) {
            case 1:
                imageView.setImageResource(R.mipmap.img_self_test_level_1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.img_self_test_level_2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.img_self_test_level_3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.img_self_test_level_4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.img_self_test_level_5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.img_self_test_level_6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.img_self_test_level_7);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.img_self_test_level_8);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.img_self_test_level_9);
                break;
            case 10:
                imageView.setImageResource(R.mipmap.img_self_test_level_10);
                break;
            case 11:
                imageView.setImageResource(R.mipmap.img_self_test_level_11);
                break;
            case 12:
                imageView.setImageResource(R.mipmap.img_self_test_level_12);
                break;
            case 13:
                imageView.setImageResource(R.mipmap.img_self_test_level_13);
                break;
            case 14:
                imageView.setImageResource(R.mipmap.img_self_test_level_14);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.img_self_test_level_15);
                break;
            case 16:
                imageView.setImageResource(R.mipmap.img_self_test_level_16);
                break;
            case 17:
                imageView.setImageResource(R.mipmap.img_self_test_level_17);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.img_self_test_level_18);
                break;
            case 19:
                imageView.setImageResource(R.mipmap.img_self_test_level_19);
                break;
            case 20:
                imageView.setImageResource(R.mipmap.img_self_test_level_20);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_badge);
                break;
        }
    }

    /**
     * Formats the number in decimal and masks it only when the result has exactly 11 characters,
     * keeping the first three and the last four; 12345678901 becomes "123****8901". Any other
     * length, such as a 10-digit number, is returned unmasked. Leading zeros cannot survive, since
     * the input is a long.
     */
    public static String maskPhone(long phone) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(phone)}, null, changeQuickRedirect, true, 6220)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(phone)}, null, changeQuickRedirect, true, 6220);
        }
        String phoneStr = String.valueOf(phone);
        if(!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
            phoneStr = phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, 11);
        }
        return phoneStr;
    }
    
    /** 获取手机标识*/
	public static String getDeviceId(Context context) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6221)) {
			return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6221);
		}
    	
    	// A String sits on the left of every +, so each length%10 is appended as one digit rather
    	// than added up. With "35" plus 13 fields, the prefix is always 15 characters; for
    	// example, a BRAND of "google" contributes the digit 6.
    	String m_szDevIDShort = "35" +
		Build.BOARD.length()%10+ Build.BRAND.length()%10 +

  	  	Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +

  	  	Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
  	  	Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
  	  	Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
  	  	Build.TAGS.length()%10 + Build.TYPE.length()%10 +
  	  	Build.USER.length()%10 ; //13 digits
    	
    	String m_szAndroidID = "";
    	m_szAndroidID = m_szDevIDShort + m_szAndroidID;
    	try {

    	    // ANDROID_ID is appended when it is non-empty. If it is empty, or the lookup throws
    	    // (the exception is printed), the hash input is the 15-character prefix alone, which
    	    // depends only on Build field lengths.
    	    String androidId = Settings.Secure.getString(context.getContentResolver(),
    	                        Settings.Secure.ANDROID_ID);
    	    m_szAndroidID = m_szAndroidID + (TextUtils.isEmpty(androidId) ? "" : androidId);

    	} catch (Exception e) {
    	    e.printStackTrace();
    	}
    	
    	Log.d("TordeZaUtils", "---------------------- DeviceId = " + m_szAndroidID);
    	
    	// The combined string is hashed with MD5.hexdigest, and that hex form is what callers and
    	// the deviceToken cache receive.
    	return MD5.hexdigest(m_szAndroidID);
	}

	/** 设置TAb间的间距*/
    public static void setTabPadding(TabLayout tabs, Context context,int distance){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tabs, context, new Integer(distance)}, null, changeQuickRedirect, true, 6222)) {
            PatchProxy.accessDispatchVoid(new Object[]{tabs, context, new Integer(distance)}, null, changeQuickRedirect, true, 6222);
            return;
        }
        // Reaches into TabLayout's private mTabStrip field and each tab's mTextView field by
        // reflection. If a field is missing or a cast fails, the exception is caught and printed.
        // Tabs already processed keep their new layout, and the rest stay as they were.
        try {  
            //拿到tabLayout的mTabStrip属性  
            Field mTabStripField = tabs.getClass().getDeclaredField("mTabStrip");  
            mTabStripField.setAccessible(true);  

            LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabs);
            // distance goes through CommUtils.dip2px and becomes both the left and the right
            // margin of every tab, so neighbouring tabs sit twice that amount apart.
            int dp1 = CommUtils.dip2px(context, distance);

            for (int i = 0; i < mTabStrip.getChildCount(); i++) {  
                View tabView = mTabStrip.getChildAt(i);  
                
                //拿到tabView的mTextView属性  
                Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");  
                mTextViewField.setAccessible(true);  
                TextView mTextView = (TextView) mTextViewField.get(tabView);
                
                // Padding is zeroed so that the tab width set below equals the text width, and the
                // spacing comes only from the margins.
                tabView.setPadding(0, 0, 0, 0);  
                
                //测量mTextView的宽度
                int width = 0;  
                width = mTextView.getWidth();  
                // Before the first layout pass getWidth() returns 0, so the text is measured with
                // unspecified specs (0, 0) to obtain its natural width.
                if (width == 0) {
                	mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();  
                }  

                //设置tab左右间距
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;  
                params.leftMargin = dp1;  
                params.rightMargin = dp1;  
                // Setting the params again requests a new layout, which is what makes the width
                // and margins take effect.
                tabView.setLayoutParams(params);  
                tabView.invalidate();  
            }  

        } catch (Exception e) {  
            e.printStackTrace();  
        }  
    }  
}
