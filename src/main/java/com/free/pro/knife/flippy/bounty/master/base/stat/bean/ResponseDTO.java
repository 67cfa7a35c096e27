package com.free.pro.knife.flippy.bounty.master.base.stat.bean;

/**
 * The envelope of every server answer: {"code":20000,"message":"ok","content":"..."}. content is
 * Base64 of the DES-encrypted JSON payload (ResponseUtil.getRawContent decodes it).
 */
public class ResponseDTO {

    public static final int CODE_SUCCESS = 20000;

    private int code;

    private String message;

    private String content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
