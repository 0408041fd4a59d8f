package com.tornevo.core.model.bookMarkTest;

public class ToggleSaveQuestionRes {
}
