/*
 * Holds the version-update answer: one nested record with a version, a description and a url, read
 * through getters only, since neither class has setters.
 */
package com.ellalio.gongwan.mygw.bean;

/*
* 我是版本更新的bean, 服务器的key就是andriod
* */

public class VersionBean {

    /**
     * No setter exists, so only code that writes private fields directly can fill this; the field
     * name has to stay andriod to match the key.
     */
    private AndriodBean andriod;

    public AndriodBean getAndriod() { return andriod; }

    public static class AndriodBean {
        private String version;
        private String description;
        private String url;

        public String getVersion() { return version; }
        public String getDescription() { return description; }
        public String getUrl() { return url; }
    }
}
