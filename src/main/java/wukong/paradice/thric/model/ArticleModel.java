/*
 * Serializable holder of an article's title, description, image and link, ready to pass between
 * screens.
 */
package wukong.paradice.thric.model;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title, des, img1, url;

    public ArticleModel(String title, String des,
                        String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Leaves des null, so readers must handle a missing description.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }
}
