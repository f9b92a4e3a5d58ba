package com.zenrezo.dgh.cractrain.bean;

/**
 * One question of the bank. key names the option that holds the right answer.
 */
public class QBean {
    public int num;
    public String q, a, b, c, d, key, level;
    public boolean levela, levelb, levelc, hasImg;
}
