package com.tordeza.net.response;

/**
 * jump_info stays null until set, so callers check it before reading the status.
 */
public class JumpStatusModel extends BaseModel {

    private JumpStatusModel$JumpInfoModel jump_info;

    public void setJump_info(JumpStatusModel$JumpInfoModel jump_info) {
        this.jump_info = jump_info;
    }

    public JumpStatusModel$JumpInfoModel getJump_info() {
        return jump_info;
    }

}
