/*
 * One entry in the user's followed-suppliers list: when the follow was made, a primary flag, and
 * the supplier itself.
 */
package com.qualedex.application.model;

/**
 * 关注的商家，is_primary为1时不可取消关注
 */
public class FollowedSupplier {

    private String created_at;
    private int is_primary;
    private Supplier supplier;

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_primary() {
        return is_primary;
    }

    public Supplier getSupplier() {
        return supplier;
    }
}
