/*
 * Picks items out of the benefit task model: the first task matching a scene, and the first
 * subtask of a task whose done state is "1".
 */
package com.app.rqd.utils;

import com.app.rqd.entry.FuliTask;

import java.util.List;

public class DataUtils {


    /**
     * Returns null for a null task, an empty subtask list, or a task whose done state is 2.
     * Otherwise it returns the first non-null subtask whose done state equals the string "1", or
     * null if none does. Task state is compared as a number, but subtask state as a string.
     */
    public static FuliTask.Data.Task.SubTask getSubTask(FuliTask.Data.Task task){

        FuliTask.Data.Task.SubTask subTaskData = null;


        if(task!=null && !task.getSubTasks().isEmpty()){
            LogE.LogCs("筛选scene=子类筛选 筛选前参数"+task.toString());
            if(task.getDoneState()!=null && task.getDoneState()==2){
                return null; // 已经完成的任务不需要再筛选
            }

            subTaskData = task.getSubTasks().stream().filter(t -> t != null &&
                    t.getDoneState()!=null && "1".equals(t.getDoneState())
            ).findFirst().orElse(null);


            if(subTaskData!=null){
                LogE.LogCs("筛选scene=子类筛选"+subTaskData.toString());
            }

        }


        return subTaskData;
    }

    /**
     * Returns the first non-null task whose scene equals mScene, skipping null scenes. For
     * example, scenes [null, 3, 5, 3] with mScene 3 give the second element.
     */
    public static FuliTask.Data.Task getTaskData(List<FuliTask.Data.Task> benefitTaskList, int mScene) {

        FuliTask.Data.Task task = null;

        if(benefitTaskList ==null || benefitTaskList.isEmpty()){
            LogE.LogCs("任务列表为空，筛选scene="+mScene+"失败");
            return null;
        }

        // 使用stream进行筛选
        task = benefitTaskList.stream()
                .filter(t -> t != null && t.getScene() != null &&
                        (mScene == (t.getScene()))
                )
                .findFirst()
                .orElse(null);


        LogE.LogCs("筛选scene="+mScene+"结果："+((task!=null)?task.toString():"null"));

        // 没有找到时返回null，让调用方进行处理

        return task;
    }
}
