/*
 * Response model that combines a CaseEvaluateModel under case_comment with a nested GuidanceModel
 * under guidance. GuidanceModel holds five free-text fields: learning target, reference, common
 * problems, introspection and introduction. The two parts are set independently, so either may be
 * null.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.pojo.CaseEvaluateModel;

public class CaseGuidanceModel extends BaseModel {
    /**
     * This type comes from the pojo package, unlike the other nested types in this package.
     */
    private CaseEvaluateModel case_comment;
    private GuidanceModel guidance;

    public GuidanceModel getGuidance() {
        return guidance;
    }

    public void setGuidance(GuidanceModel guidance) {
        this.guidance = guidance;
    }

    public CaseEvaluateModel getCase_comment() {
        return case_comment;
    }

    public void setCase_comment(CaseEvaluateModel case_comment) {
        this.case_comment = case_comment;
    }

    /**
     * Declared static so it can be built without an outer CaseGuidanceModel instance, as
     * reflection-based JSON mappers require.
     */
    public static class GuidanceModel {
        /**
         * All five fields are plain strings with no formatting or checks here; null means the
         * value was never set.
         */
        private String learn_target;

        private String reference;

        private String common_problem;

        private String introspection;

        private String introduce;

        public String getLearn_target() {
            return learn_target;
        }

        public void setLearn_target(String learn_target) {
            this.learn_target = learn_target;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getCommon_problem() {
            return common_problem;
        }

        public void setCommon_problem(String common_problem) {
            this.common_problem = common_problem;
        }

        public String getIntrospection() {
            return introspection;
        }

        public void setIntrospection(String introspection) {
            this.introspection = introspection;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
