#!/usr/bin/env python3
"""Writes the badge data, src/main/res/raw/dat and src/main/res/raw/badge, in the format that
BadgeManager reads. Run from the project's root: python3 tools/make_data.py

dat: 'P', 'F', 2, the category count; per category its name, 2-byte code, badge count and the
offset of its badges; per badge its name, 5-byte code, the offset of its text in dat and of its
image in badge. A name is a 1-byte length and UTF-8, a text a 2-byte length and UTF-8; numbers are
little-endian. badge: per image a 4-byte length and a PNG, a plain square of the badge's colour.
"""
import struct, zlib

CATEGORIES = [
    ("Naturaleza", "NA", [
        ("Aves", "NA001", (46, 125, 50),
         "<p>Observa e identifica veinte aves de tu región en su ambiente.</p>"
         "<p>Describe cómo construyen su nido tres de ellas.</p>"),
        ("Árboles", "NA002", (121, 85, 72),
         "<p>Reconoce quince árboles por sus hojas, su corteza o sus frutos.</p>"
         "<p>Planta un árbol y cuídalo durante tres meses.</p>"),
        ("Flores silvestres", "NA003", (233, 30, 99),
         "<p>Identifica diez flores silvestres de tu zona.</p>"
         "<p>Prepara un herbario con cinco de ellas.</p>"),
    ]),
    ("Actividades Recreativas", "AR", [
        ("Campamento", "AR001", (255, 152, 0),
         "<p>Participa en dos campamentos de fin de semana.</p>"
         "<p>Arma y desarma una carpa con tu unidad.</p>"),
        ("Natación", "AR002", (3, 169, 244),
         "<p>Nada cincuenta metros sin detenerte.</p>"
         "<p>Conoce las reglas de seguridad en el agua.</p>"),
        ("Nudos y amarras", "AR003", (96, 125, 139),
         "<p>Haz doce nudos y explica para qué sirve cada uno.</p>"),
    ]),
    ("Artes y Habilidades Manuales", "HM", [
        ("Cestería", "HM001", (205, 220, 57),
         "<p>Teje una cesta pequeña con fibras naturales.</p>"),
        ("Modelismo", "HM002", (103, 58, 183),
         "<p>Construye un modelo a escala y píntalo.</p>"),
    ]),
    ("Ciencia y Salud", "CS", [
        ("Primeros auxilios", "CS001", (244, 67, 54),
         "<p>Aprende a tratar cortes, quemaduras y torceduras.</p>"
         "<p>Arma un botiquín para tu club.</p>"),
        ("Nutrición", "CS002", (139, 195, 74),
         "<p>Describe los grupos de alimentos y planifica un menú sano para un día.</p>"),
    ]),
]


def png(rgb, size=96):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + bytes(rgb) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def string(text, length="<B"):
    data = text.encode("utf-8")
    return struct.pack(length, len(data)) + data


head_size = 4 + sum(len(string(name)) + 2 + 1 + 4 for name, _, _ in CATEGORIES)
lists_size = sum(len(string(badge[0])) + 5 + 4 + 4 for _, _, badges in CATEGORIES for badge in badges)
head, lists, texts, images = b"PF\x02" + bytes([len(CATEGORIES)]), b"", b"", b""
for name, code, badges in CATEGORIES:
    head += string(name) + code.encode() + bytes([len(badges)]) + struct.pack("<i", head_size + len(lists))
    for badge_name, badge_code, colour, text in badges:
        lists += string(badge_name) + badge_code.encode()
        lists += struct.pack("<ii", head_size + lists_size + len(texts), len(images))
        texts += string(text, "<h")
        image = png(colour)
        images += struct.pack("<i", len(image)) + image

open("src/main/res/raw/dat", "wb").write(head + lists + texts)
open("src/main/res/raw/badge", "wb").write(images)
