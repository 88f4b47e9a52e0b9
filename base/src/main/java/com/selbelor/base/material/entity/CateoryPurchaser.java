/*
 * Database row that ties a material category to a purchaser id. ImportMaterialFileCmd reads it to
 * fill a material document's category purchaser.
 */
package com.selbelor.base.material.entity;

import java.io.Serializable;

/**
 * Names the purchaser (a user id) responsible for a material category.
 */
public class CateoryPurchaser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Compared with Material.materialCategory, not Material.category, when a document's purchaser
     * is looked up. ImportCategoryPurchaserCmd requires it to be non-blank.
     */
    private String category;

    /**
     * Copied into MaterialFile.categoryPurchaserId. ImportCategoryPurchaserCmd requires it to be
     * non-blank.
     */
    private String purchaserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }
}
