package com.zenrezo.dgh.cractrain.bean;

import java.io.Serializable;

/**
 * One group of questions: its number, how many questions it holds and how far it was read (or,
 * in a mock test, how many were answered right).
 */
public class NumBean implements Serializable {
    public int num;
    public int sum;
    public int read;
}
