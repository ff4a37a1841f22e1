/*
 * Bean whose fields are set one by one through setters and read back through getters. Every String
 * starts null and id starts 0 until set, so readers should expect null for a column that was never
 * filled.
 */
package wukong.paradice.thric.model;

import java.io.Serializable;

/**
 * One row of any data.db table, as SQLdm maps its columns. Serializable so DetailActivity can
 * receive it in an Intent.
 */
public class DataModel implements Serializable {
    /**
     * Row key of the table, 0 until setId runs.
     */
    private long id;
    private String title;
    private String content;
    private String img;
    private String path;
    private String type;
    private String local;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
