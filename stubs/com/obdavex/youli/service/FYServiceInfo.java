/*
 * Stand-in for the customer service SDK's player info.
 */
package com.obdavex.youli.service;

/**
 * Carries player details to FYService; only username and player_id can be read back.
 */
public class FYServiceInfo {
    private String username;
    private String server_id;
    private String nickname;
    private String player_id;
    private String game_version;
    private String ts;
    private String playLevel;
    private String player_vip_level;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setPlayLevel(String playLevel) {
        this.playLevel = playLevel;
    }

    public void setPlayer_vip_level(String player_vip_level) {
        this.player_vip_level = player_vip_level;
    }
}
