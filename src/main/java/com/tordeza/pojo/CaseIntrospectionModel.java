/*
 * Holds one case-introspection reply: two int flags, if_has_info and jurisdiction, and a content
 * string, as in the sample above. The sample content is markup-like text with escaped quotes, kept
 * as one String without parsing.
 */
package com.tordeza.pojo;

public class CaseIntrospectionModel {
    /**
     *
     "if_has_info": 1,
     "content": "dealMsg src = \"AI/system?appid=1\" class=\"dealMsg\" label=\"告诉病例评审团案例中哪里让你觉得疑惑\" type = \"html\"",
     "jurisdiction": 1
     */

    private int if_has_info;
    private String content;
    private int jurisdiction;

    public int getIf_has_info() {
        return if_has_info;
    }

    public void setIf_has_info(int if_has_info) {
        this.if_has_info = if_has_info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    /**
     * content is printed whole inside single quotes, so long markup makes long log lines.
     */
    @Override
    public String toString() {
        return "CaseIntrospectionModel{" +
                "if_has_info=" + if_has_info +
                ", content='" + content + '\'' +
                ", jurisdiction=" + jurisdiction +
                '}';
    }
}
