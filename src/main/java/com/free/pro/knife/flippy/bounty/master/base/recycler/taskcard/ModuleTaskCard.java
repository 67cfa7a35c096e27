/*
 * Abstract base for a list card that holds one TaskBean in a public field; subclasses report a
 * card type and may redirect the getter.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.TaskBean;

public abstract class ModuleTaskCard {

    /**
     * 存放卡片实体类
     */
    public TaskBean taskModuleItem;

    /**
     * 当前卡片型号
     */
    public abstract int getCardType();

    public TaskBean getTaskModuleItem() {
        return taskModuleItem;
    }
}
