/*
 * Turns integer codes and patient attributes into display resources: a glyph string for an icon
 * font, large and small treatment drawables, department backgrounds and patient avatar images.
 * Each switch-based mapping falls back to a fixed result for unlisted values. The two public
 * avatar methods both delegate to one private selector. They differ only in whether it returns the
 * half-length or the full image variant. The class holds no state, so the methods can be called in
 * any order.
 */
package com.tordeza.clinic.manager;

import android.text.TextUtils;

import com.tordeza.clinic.R;

public class ClinicIconUtils {

    // Maps a type code to its glyph in the icon font
    public static String getIconCode(int code) {
        // The initial value is always replaced, because every branch, the default included,
        // assigns a glyph.
        String codeStr = "";
        switch (code) {
            case 18:
                codeStr = "\ue900";
                break;
            case 17:
                codeStr = "\ue901";
                break;
            case 16:
                codeStr = "\ue917";
                break;
            case 15:
                codeStr = "\ue914";
                break;
            case 14:
                codeStr = "\ue91e";
                break;
            case 13:
                codeStr = "\ue920";
                break;
            case 12:
                codeStr = "\ue927";
                break;
            case 11:
                codeStr = "\ue926";
                break;
            case 10:
                codeStr = "\ue918";
                break;
            case 9:
                codeStr = "\ue915";
                break;
            case 8:
                codeStr = "\ue91b";
                break;
            case 7:
                codeStr = "\ue91c";
                break;
            case 6:
                codeStr = "\ue916";
                break;
            case 5:
                codeStr = "\ue919";
                break;
            case 4:
                codeStr = "\ue91a";
                break;
            case 3:
                codeStr = "\ue929";
                break;
            case 2:
                codeStr = "\ue925";
                break;
            case 1:
                codeStr = "\ue91d";
                break;
            // Codes outside 1–18, such as 0 or 19, fall back to the same glyph as code 18.
            default:
                codeStr = "\ue900";
                break;
        }
        return codeStr;
    }

    /**
     * Codes 11 and 15 share one image and 419 has its own. Any other value, for example 1, 2 or
     * 16, gets the default drawable. getTreatSmallIcon keeps the same case set, so adding a code
     * to only one of them would show different images at the two sizes.
     */
    public static int getTreatBigIcon(int careClassify) {
        switch (careClassify) {
            case 3:
                return R.drawable.ic_clinic_treat_operation_big;
            case 4:
                return R.drawable.ic_clinic_treat_western_medicine_big;
            case 5:
                return R.drawable.ic_clinic_treat_treat_big;
            case 6:
                return R.drawable.ic_clinic_treat_nursing_big;
            case 7:
                return R.drawable.ic_clinic_treat_food_big;
            case 8:
                return R.drawable.ic_clinic_treat_blood_big;
            case 9:
                return R.drawable.ic_clinic_treat_situation_big;
            case 10:
                return R.drawable.ic_clinic_treat_consultation_big;
            case 11:
            case 15:
                return R.drawable.ic_clinic_treat_other_big;
            case 12:
                return R.drawable.ic_clinic_treat_chinese_medicine_big;
            case 13:
                return R.drawable.ic_clinic_treat_normal_big;
            case 14:
                return R.drawable.ic_clinic_treat_medical_big;
            case 419:
                return R.drawable.ic_clinic_treat_principle_big;
            default:
                return R.drawable.ic_clinic_treat_default_big;
        }
    }

    /**
     * This is the small-size counterpart of getTreatBigIcon, with the same codes and the same
     * default fallback.
     */
    public static int getTreatSmallIcon(int careClassify) {
        switch (careClassify) {
            case 3:
                return R.drawable.ic_clinic_treat_operation_small;
            case 4:
                return R.drawable.ic_clinic_treat_western_medicine_small;
            case 5:
                return R.drawable.ic_clinic_treat_treat_small;
            case 6:
                return R.drawable.ic_clinic_treat_nursing_small;
            case 7:
                return R.drawable.ic_clinic_treat_food_small;
            case 8:
                return R.drawable.ic_clinic_treat_blood_small;
            case 9:
                return R.drawable.ic_clinic_treat_situation_small;
            case 10:
                return R.drawable.ic_clinic_treat_consultation_small;
            case 11:
            case 15:
                return R.drawable.ic_clinic_treat_other_small;
            case 12:
                return R.drawable.ic_clinic_treat_chinese_medicine_small;
            case 13:
                return R.drawable.ic_clinic_treat_normal_small;
            case 14:
                return R.drawable.ic_clinic_treat_medical_small;
            case 419:
                return R.drawable.ic_clinic_treat_principle_small;
            default:
                return R.drawable.ic_clinic_treat_default_small;
        }
    }

    /**
     * Department values not listed here, including negatives and anything above 3, leave the
     * switch and reach the hall background below.
     */
    public static int getDepartmentBackground(int department) {
        switch (department) {
            case 0:
                return R.drawable.bg_clinic_outpatient_department;
            case 2:
                return R.drawable.bg_clinic_observation_room;
            case 1:
                return R.drawable.bg_clinic_emergency_treatment;
            case 3:
                return R.drawable.bg_clinic_icu;
        }
        return R.drawable.bg_clinic_hall;
    }


    /**
     * Returns the half-length variant. The week argument goes through the same range test that
     * getPatientAvatar uses.
     */
    public static int getPatientHalfAvatar(String age, int gender, long pregnancyWeek, int patientCondition) {
        return selectPatientAvatar(age, gender, pregnancyWeek, patientCondition, true);
    }

    /**
     * Returns the full-length variant. See selectPatientAvatar for how age, gender, week and
     * condition pick the image.
     */
    public static int getPatientAvatar(String age, int gender, long patientConditionWeek, int patientCondition) {
        return selectPatientAvatar(age, gender, patientConditionWeek, patientCondition, false);
    }


    /**
     * The checks run in a fixed order. First it validates the age text, then applies the week
     * test, then the age suffix check, then parses the number of years. Finally it picks an age
     * band, a gender and a condition variant. The needHalf flag only chooses between the paired
     * half and full drawables at each exit.
     */
    private static int selectPatientAvatar(String age, int gender, long patientConditionWeek, int patientCondition, boolean needHalf) {
        int id = 0;
        // A null or empty age, or a single character such as "5", cannot hold both a number and a
        // suffix, so the method returns 0. Android never assigns 0 as a resource id, so callers
        // must check for it before use.
        if (TextUtils.isEmpty(age) || age.length() <= 1) {
            return id;
        }
        // The week test runs before any age parsing, so a value in (84, 10000] selects a pregnant
        // image whatever the age or gender. For example, 85 matches, while 84 and 10001 fall
        // through to the age rules.
        if (patientConditionWeek > 12 * 7 && patientConditionWeek <= 10000) {
            // Only condition 100 gives the plain image, and every other value gives the ill
            // variant. The same rule is repeated in each age band below.
            if (patientCondition == 100) {
                id = needHalf ? R.drawable.img_patient_pregnant_half : R.drawable.img_patient_pregnant;
            } else {
                id = needHalf ? R.drawable.img_patient_pregnant_ill_half : R.drawable.img_patient_pregnant_ill;
            }
            return id;
        }
        // An age whose last character is not 岁 is shown with the infant image without being
        // parsed, whatever it ends with.
        if (!age.endsWith("岁")) {
            return needHalf ? R.drawable.img_patient_baby_half : R.drawable.img_patient_baby;
        }
        Integer year;
        try {
            // Drops the final character and parses the rest, so "35岁" gives 35. Text with spaces,
            // a decimal point or other non-digits throws. The catch then prints the stack trace
            // and returns 0.
            year = Integer.parseInt(age.substring(0, age.length() - 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return id;
        }
        // The bands are checked in ascending order with exclusive upper bounds: 1 or less, 2–5,
        // 6–17, 18–39, 40–60, and 61 or more in the final branch. A negative parsed value, such as
        // from "-3岁", also lands in this first band.
        if (year <= 1) {//婴儿
            return needHalf ? R.drawable.img_patient_baby_half : R.drawable.img_patient_baby;
        } else if (year < 6) {//儿童
            // Only gender 1 takes the first branch. Any other value, 0 and unexpected codes
            // included, gets the else branch images.
            if (gender == 1) {//男
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_boy_half : R.drawable.img_patient_boy;
                }
                return needHalf ? R.drawable.img_patient_boy_ill_half : R.drawable.img_patient_boy_ill;
            } else {//女
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_girl_half : R.drawable.img_patient_girl;
                }
                return needHalf ? R.drawable.img_patient_girl_ill_half : R.drawable.img_patient_girl_ill;
            }
        } else if (year < 18) {//青少年
            // Covers ages 6 to 17. The gender and condition tests work as in the band above.
            if (gender == 1) {//男
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_teen_boy_half : R.drawable.img_patient_teen_boy;
                }
                return needHalf ? R.drawable.img_patient_teen_boy_ill_half : R.drawable.img_patient_teen_boy_ill;
            } else {//女
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_teen_girl_half : R.drawable.img_patient_teen_girl;
                }
                return needHalf ? R.drawable.img_patient_teen_girl_ill_half : R.drawable.img_patient_teen_girl_ill;
            }
        } else if (year < 40) {//青年
            // Covers ages 18 to 39. A 35 from "35岁" with condition 100 and gender 1 returns the
            // plain young male image.
            if (gender == 1) {//男
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_young_male_half : R.drawable.img_patient_young_male;
                }
                return needHalf ? R.drawable.img_patient_young_male_ill_half : R.drawable.img_patient_young_male_ill;
            } else {//女
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_young_female_half : R.drawable.img_patient_young_female;
                }
                return needHalf ? R.drawable.img_patient_young_female_ill_half : R.drawable.img_patient_young_female_ill;
            }
        } else if (year < 61) {//中年
            // Covers ages 40 to 60, since the previous test excluded anything under 40 and this
            // band stops below 61.
            if (gender == 1) {//男
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_middle_male_half : R.drawable.img_patient_middle_male;
                }
                return needHalf ? R.drawable.img_patient_middle_male_ill_half : R.drawable.img_patient_middle_male_ill;
            } else {//女
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_middle_female_half : R.drawable.img_patient_middle_female;
                }
                return needHalf ? R.drawable.img_patient_middle_female_ill_half : R.drawable.img_patient_middle_female_ill;
            }
        } else {//老年
            // Reached for every parsed age of 61 or more, with no upper limit, so an implausible
            // value like 500 still gets an old-age image.
            if (gender == 1) {//男
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_old_male_half : R.drawable.img_patient_old_male;
                }
                return needHalf ? R.drawable.img_patient_old_male_ill_half : R.drawable.img_patient_old_male_ill;
            } else {//女
                if (patientCondition == 100) {
                    return needHalf ? R.drawable.img_patient_old_female_half : R.drawable.img_patient_old_female;
                }
                return needHalf ? R.drawable.img_patient_old_female_ill_half : R.drawable.img_patient_old_female_ill;
            }
        }
    }
}
