/*
 * Concrete task card whose getter and setter both use its own localTaskModuleItem field, so
 * setTaskModuleItem leaves the inherited taskModuleItem field unset; the card type is fixed at
 * 0x01.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.TaskBean;

public class ModuleTaskCardImpl extends ModuleTaskCard {
    @Override
    public TaskBean getTaskModuleItem() {
        return localTaskModuleItem;
    }

    public void setTaskModuleItem(TaskBean taskModuleItem) {
        this.localTaskModuleItem = taskModuleItem;
    }

    public TaskBean localTaskModuleItem;


    @Override
    public int getCardType() {
        return 0x01;
    }

}
