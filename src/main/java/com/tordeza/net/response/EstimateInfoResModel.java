/*
 * Response model for an estimate result. It stores patient_info, an info_flow list, a
 * data_version, an if_has_buy flag and four JSON-encoded strings: statistics_info, radar_info,
 * hit_info and diag_result. The plain getters return those strings as received. getStatisticInfo,
 * getRadarInfo, getHitInfo and getDiagnoseResult parse the strings with org.json on each call,
 * cache nothing and build new objects every time. A null result from any of these four means the
 * string was empty or unparsable or, for the array methods, held no elements.
 */
package com.tordeza.net.response;

import android.text.TextUtils;

import com.tordeza.model.entry.DiagnoseResultInfo;
import com.tordeza.pojo.HitInfo4Estimate;
import com.tordeza.pojo.InfoFlow4Estimate;
import com.tordeza.pojo.PatientBasicInfo;
import com.tordeza.pojo.RadarInfo4Estimate;
import com.tordeza.pojo.StatisticsInfo4Estimate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EstimateInfoResModel extends BaseModel {

    /** 尚未购买 */
    public static final int NOT_BUY = 0;
    /** 已经购买 */
    public static final int HAS_BUY = 1;

    private int data_version;
    private PatientBasicInfo patient_info;
    /**
     * Raw JSON text: statistics_info must be a JSON object, while radar_info, hit_info and
     * diag_result must be JSON arrays of objects, as the parse methods below expect.
     */
    private String statistics_info;
    private String radar_info;
    /**
     * Left unset, this reads as 0, which equals NOT_BUY.
     */
    private int if_has_buy;
    private String hit_info;
    private String diag_result;
    private List<InfoFlow4Estimate> info_flow;

    public void setData_version(int data_version) {
        this.data_version = data_version;
    }

    public void setPatient_info(PatientBasicInfo patient_info) {
        this.patient_info = patient_info;

    }

    public void setStatistics_info(String statistics_info) {
        this.statistics_info = statistics_info;
    }

    public void setRadar_info(String radar_info) {
        this.radar_info = radar_info;
    }

    public void setIf_has_buy(int if_has_buy) {
        this.if_has_buy = if_has_buy;
    }

    public void setHit_info(String hit_info) {
        this.hit_info = hit_info;
    }

    public void setDiag_result(String diag_result) {
        this.diag_result = diag_result;
    }

    public void setInfo_flow(List<InfoFlow4Estimate> info_flow) {
        this.info_flow = info_flow;
    }

    public int getData_version() {
        return data_version;
    }

    public PatientBasicInfo getPatient_info() {
        return patient_info;
    }

    public String getStatistics_info() {
        return statistics_info;
    }

    public String getRadar_info() {
        return radar_info;
    }

    public int getIf_has_buy() {
        return if_has_buy;
    }

    public String getHit_info() {
        return hit_info;
    }

    public String getDiag_result() {
        return diag_result;
    }

    public List<InfoFlow4Estimate> getInfo_flow() {
        return info_flow;
    }

    /**
     * Parses statistics_info as a JSON object and copies four counts into a new
     * StatisticsInfo4Estimate. optInt gives 0 for a missing key, so {"reach_dispose_count":3}
     * yields 3 for that count and 0 for the other three. The method returns null when the string
     * is null or empty, or when it is not a JSON object; in the second case it prints the stack
     * trace first.
     */
    public StatisticsInfo4Estimate getStatisticInfo() {
        if (!TextUtils.isEmpty(statistics_info)) {
            try {
                JSONObject object = new JSONObject(statistics_info);
                StatisticsInfo4Estimate statistics = new StatisticsInfo4Estimate();
                statistics.setNormal_dispose_count(object.optInt("normal_dispose_count"));
                statistics.setNot_reach_dispose_count(object.optInt("not_reach_dispose_count"));
                statistics.setReach_dispose_count(object.optInt("reach_dispose_count"));
                statistics.setTaboo_dispose_count(object.optInt("taboo_dispose_count"));
                return statistics;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses radar_info as a JSON array and maps each element, in array order, to a
     * RadarInfo4Estimate with its type, name and score. An empty array "[]" returns null rather
     * than an empty list, the same result as an empty string or bad JSON.
     */
    public List<RadarInfo4Estimate> getRadarInfo() {
        if (!TextUtils.isEmpty(radar_info)) {
            try {
                JSONArray array = new JSONArray(radar_info);
                int len = array.length();
                if (len != 0) {
                    List<RadarInfo4Estimate> list = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = array.optJSONObject(i);
                        RadarInfo4Estimate radar = new RadarInfo4Estimate();
                        radar.setType(object.optInt("type"));
                        // optString gives "" for a missing name, and optInt gives 0 for a missing
                        // type or score.
                        radar.setName(object.optString("name"));
                        radar.setScore(object.optInt("score"));
                        list.add(radar);
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same steps as getRadarInfo, applied to hit_info and building HitInfo4Estimate entries from
     * the ints type, hit and total. For example, [{"type":2,"hit":3,"total":5}] yields one entry
     * holding 2, 3 and 5, and any missing key reads as 0.
     */
    public List<HitInfo4Estimate> getHitInfo() {
        if (!TextUtils.isEmpty(hit_info)) {
            try {
                JSONArray array = new JSONArray(hit_info);
                int len = array.length();
                if (len != 0) {
                    List<HitInfo4Estimate> list = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = array.optJSONObject(i);
                        HitInfo4Estimate hit = new HitInfo4Estimate();
                        hit.setType(object.optInt("type"));
                        hit.setHit(object.optInt("hit"));
                        hit.setTotal(object.optInt("total"));
                        list.add(hit);
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same steps, applied to diag_result and keeping type and disease_name for each entry; a
     * missing disease_name becomes "" and a missing type becomes 0.
     */
    public List<DiagnoseResultInfo> getDiagnoseResult() {
        if (!TextUtils.isEmpty(diag_result)) {
            try {
                JSONArray array = new JSONArray(diag_result);
                int len = array.length();
                if (len != 0) {
                    List<DiagnoseResultInfo> list = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = array.optJSONObject(i);
                        DiagnoseResultInfo diagnoseResult = new DiagnoseResultInfo();
                        diagnoseResult.setType(object.optInt("type"));
                        diagnoseResult.setDisease_name(object.optString("disease_name"));
                        list.add(diagnoseResult);
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
