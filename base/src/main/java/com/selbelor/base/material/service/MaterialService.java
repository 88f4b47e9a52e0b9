package com.selbelor.base.material.service;

import com.selbelor.base.material.entity.Material;
import com.selbelor.base.material.entity.MaterialExample;
import com.selbelor.base.material.entity.MaterialExt;
import com.selbelor.base.material.entity.MaterialExtExample;

import java.util.List;

/**
 * The material master and its per factory and purchasing group extensions.
 */
public interface MaterialService {

    void addAll(List<Material> list);

    List<Material> queryAllObjByExample(MaterialExample example);

    /** The material with the code, or null. */
    Material queryObjByCode(String materialCode);

    /** The materials of the material category. */
    List<Material> queryByMaterialCategory(String category);

    /** Sets the non-null fields of the material on every row the example matches. */
    void modifyByExampleSelective(Material material, MaterialExample example);

    List<MaterialExt> queryMaterialExtByExampl(MaterialExtExample example);

    void addMaterialExtAll(List<MaterialExt> list);

    /** Sets the non-null fields of the extension on every row the example matches. */
    void modifyMaterialExtByExample(MaterialExt materialExt, MaterialExtExample example);
}
