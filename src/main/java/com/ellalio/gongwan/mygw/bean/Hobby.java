/*
 * Reply for interests. hobby lists every interest that can be chosen, and hobby_selected lists
 * those already chosen, both as name and id pairs.
 */
package com.ellalio.gongwan.mygw.bean;

import java.util.List;

/*
* 我是兴趣爱好的bean
* */

public class Hobby {

    private String msg;
    private String state;
    private List<HobbyBean> hobby;
    private List<ShobbyBean> hobby_selected;

    public String getMsg() { return msg; }
    public String getState() { return state; }
    public List<HobbyBean> getHobby() { return hobby; }
    public List<ShobbyBean> getHobby_selected() { return hobby_selected; }

    /**
     * HobbyBean has getters only, so entries of the full list are read but not edited.
     */
    public static class HobbyBean {
        private String uhName;
        private String uhId;

        public String getUhName() { return uhName; }
        public String getUhId() { return uhId; }
    }

    /**
     * Has the same fields as HobbyBean but adds setters, so selected entries can be built or
     * changed in code. The two types are still distinct and cannot be assigned to each other.
     */
    public static class ShobbyBean {
        private String uhName;
        private String uhId;

        public String getUhName() { return uhName; }
        public void setUhName(String uhName) { this.uhName = uhName; }
        public String getUhId() { return uhId; }
        public void setUhId(String uhId) { this.uhId = uhId; }
    }
}
