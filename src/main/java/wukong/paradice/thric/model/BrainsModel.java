package wukong.paradice.thric.model;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal class of table brainsmodel. state is 1 once the level is passed.
 */
public class BrainsModel extends LitePalSupport {
    private long id;
    private String answer;
    private String content;
    private int state;
}
